/*
 * Handles a failed Play Services task by logging "Update fail" through the application passed to
 * the constructor, then handing the exception to its reportException$app_release method.
 */
package app.itv.support;

import com.google.android.gms.tasks.OnFailureListener;

import com.brataro.itv.MyApplication;

public final class ConfigUpdateFailureListener implements OnFailureListener {
  public final MyApplication application;

  @Override
  public final void onFailure(Exception it) {
    application.logMessage("Update fail");
    application.reportException$app_release(it);
  }

  public ConfigUpdateFailureListener(MyApplication application) {
      this.application = application;
    }
}
