package app.itv.support;

import b.e.b.a.l.d_2;

import com.brataro.itv.MyApplication;

public final class ConfigUpdateFailureListener implements d_2 {
  public final MyApplication application;

  @Override
  public final void a(Exception it) {
    application.logMessage("Update fail");
    application.reportException(it);
  }

  public ConfigUpdateFailureListener(MyApplication application) {
      this.application = application;
    }
}
