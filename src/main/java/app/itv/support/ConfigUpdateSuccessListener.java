package app.itv.support;

import b.e.b.a.l.e_2;
import b.e.c.m.a;

import com.brataro.itv.MyApplication;

import d.y.c.i_2;

public final class ConfigUpdateSuccessListener<TResult> implements e_2 {
  public final MyApplication application;

  @Override
    public void a(Object aVoid) {
      application.logMessage("Update config success");
      // A null here skips only a(); the config is looked up again before caching.
      a firebaseConfig = MyApplication.fireBaseConfigOf(application);
      if (firebaseConfig != null) {
        firebaseConfig.a();
      }
      a firebaseConfig1 = MyApplication.fireBaseConfigOf(application);
      if (firebaseConfig1 != null) {
        application.cacheRemoteKeys(firebaseConfig1);
      } else {
        // With no config, throw null raises a NullPointerException, so the keys are never silently
        // left uncached.
        i_2.a();
        throw null;
      }
    }

  public ConfigUpdateSuccessListener(MyApplication application) {
      this.application = application;
    }
}
