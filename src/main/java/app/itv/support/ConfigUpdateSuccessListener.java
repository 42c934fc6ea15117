/*
 * Runs when the task it listens to succeeds: logs success, activates the fetched values on the
 * application's FirebaseRemoteConfig, then reads that config again and passes it to
 * cacheRemoteKeys.
 */
package app.itv.support;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.brataro.itv.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateSuccessListener<TResult> implements OnSuccessListener {
  public final MyApplication application;

  @Override
    public void onSuccess(Object aVoid) {
      application.logMessage("Update config success");
      // A null here skips only activateFetched(); the config is looked up again before caching.
      FirebaseRemoteConfig firebaseConfig = MyApplication.access$getMFireBaseConfig$p(application);
      if (firebaseConfig != null) {
        firebaseConfig.activateFetched();
      }
      FirebaseRemoteConfig firebaseConfig1 = MyApplication.access$getMFireBaseConfig$p(application);
      if (firebaseConfig1 != null) {
        application.cacheRemoteKeys(firebaseConfig1);
      } else {
        // A config that is still null at this point raises NullPointerException through
        // Intrinsics.throwNpe, so cacheRemoteKeys never receives null; the throw null after it is
        // not reached.
        Intrinsics.throwNpe();
        throw null;
      }
    }

  public ConfigUpdateSuccessListener(MyApplication application) {
      this.application = application;
    }
}
