package com.brataro.itv;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.itv.support.ConfigUpdateFailureListener;
import app.itv.support.ConfigUpdateSuccessListener;
import app.itv.support.FeatureFlags;
import app.itv.support.base.BaseView;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.di.InjectionActivityCallbacks;

import b.d.a.e.b0;
import b.e.b.a.l.e0;
import b.e.b.a.l.j_2;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import d.a.m_2;
import d.e_2;
import d.h_2;
import d.y.c.f;
import d.y.c.i_2;
import d.y.c.r;
import d.y.c.w;

import h.y.v;

import i.b.b_2;
import i.b.c;

import j.a.a.a.p.b.o;

import java.util.Collections;
import java.util.Map;

@h_2(d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\u0000 \u001e2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u0014H\u0016J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\rH\u0002J\b\u0010\u0018\u001a\u00020\u0016H\u0016J\u0015\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u001bH\u0000\u00a2\u0006\u0002\b\u001cJ\b\u0010\u001d\u001a\u00020\u0016H\u0002R$\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00068\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR#\u0010\f\u001a\n \u000e*\u0004\u0018\u00010\r0\r8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001f"}, d2 = {"Lcom/brataro/itv/MyApplication;", "Landroid/app/Application;", "Ldagger/android/HasActivityInjector;", "Lcom/brataro/itv/utilities/MyLogger;", "()V", "dispatchingAndroidInjector", "Ldagger/android/DispatchingAndroidInjector;", "Landroid/app/Activity;", "getDispatchingAndroidInjector", "()Ldagger/android/DispatchingAndroidInjector;", "setDispatchingAndroidInjector", "(Ldagger/android/DispatchingAndroidInjector;)V", "mFireBaseConfig", "Lcom/google/firebase/remoteconfig/FirebaseRemoteConfig;", "kotlin.jvm.PlatformType", "getMFireBaseConfig", "()Lcom/google/firebase/remoteconfig/FirebaseRemoteConfig;", "mFireBaseConfig$delegate", "Lkotlin/Lazy;", "activityInjector", "Ldagger/android/AndroidInjector;", "initAppSettings", "", "fireBaseConfig", "onCreate", "reportException", "exception", "", "reportException$app_release", "setUpFireBaseConfig", "Companion", "app_release"}, mv = {1, 1, 16})
public final class MyApplication extends Application implements c, BaseView {
    public static MyApplication instance;
    public static final m_2[] propertyRefs = {w.a(new r(w.a(MyApplication.class), "mFireBaseConfig", "getMFireBaseConfig()Lcom/google/firebase/remoteconfig/FirebaseRemoteConfig;"))};
    public static final Companion Companion = new Companion((f) null);
    public b_2<Activity> dispatchingAndroidInjector;
    public final e_2 mFireBaseConfig$delegate = o.a(RemoteConfigDefaults.INSTANCE);

    public static final class Companion {
        public final MyApplication getInstance() {
            MyApplication instance = MyApplication.instance;
            if (instance != null) {
                return instance;
            }
            i_2.b("instance");
            throw null;
        }

        public Companion(f marker) {
        }
    }

    public final b.e.c.m.a getMFireBaseConfig() {
        e_2 delegate = this.mFireBaseConfig$delegate;
        m_2 property = propertyRefs[0];
        return (b.e.c.m.a) delegate.getValue();
    }

    public static final b.e.c.m.a access$getMFireBaseConfig$p(MyApplication application) {
        return application.getMFireBaseConfig();
    }

    public final void cacheRemoteKeys(b.e.c.m.a remoteConfig) {
        FeatureFlags.addVideoToPlaylist = remoteConfig.a("add_video_to_playplist");
        remoteConfig.a("search_new_video");
        FeatureFlags.addNewPlaylist = remoteConfig.a("add_new_playplist");
        FeatureFlags.deletePlaylist = remoteConfig.a("delete_playplist");
        FeatureFlags.deleteVideo = remoteConfig.a("delete_video");
        FeatureFlags.enableAdvertising = remoteConfig.a("enable_advertising");
        FeatureFlags.enableSetTimeToTurnOffScreen = remoteConfig.a("enable_set_time_to_turn_off_screen");
        FeatureFlags.enableLoadMore = remoteConfig.a("enable_load_more");
    }

    @Override
    public i.b.a<Activity> a() {
        b_2<Activity> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        i_2.b("dispatchingAndroidInjector");
        throw null;
    }

    public void logMessage(String str) {
        if (str != null) {
            Log.d(MyApplication.class.getSimpleName(), str);
        } else {
            i_2.a("message");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppComponentImpl appComponent = new AppComponentImpl(new AppModule(), this, null);
        Map map = v.e(2);
        map.put(MainActivity.class, appComponent.mainActivityProvider);
        map.put(PlayVideoActivity.class, appComponent.playVideoActivityProvider);
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        dispatchingAndroidInjector = new b_2<>(injectorFactories, keyedInjectorFactories);
        registerActivityLifecycleCallbacks(new InjectionActivityCallbacks());
        final b.e.c.m.a mFireBaseConfig = getMFireBaseConfig();
        i_2.a((Object) mFireBaseConfig, "mFireBaseConfig");
        cacheRemoteKeys(mFireBaseConfig);
        final b.e.c.m.a remoteConfig = getMFireBaseConfig();
        if (remoteConfig != null) {
            // fetch without a cache expiration
            b.e.b.a.l.h_2 fetchTask = remoteConfig.g.a(remoteConfig.i.a(), 0L);
            fetchTask.a(remoteConfig.c, (b.e.b.a.l.c<Object>) task -> {
                remoteConfig.a(task);
            });
            b.e.b.a.l.h_2 resultTask = fetchTask.a(b.e.c.m.m_2.a);
            if (resultTask != null) {
                ConfigUpdateSuccessListener successListener = new ConfigUpdateSuccessListener<>(this);
                e0 taskImpl = (e0) resultTask;
                taskImpl.a(j_2.a, successListener);
                ConfigUpdateFailureListener failureListener = new ConfigUpdateFailureListener(this);
                taskImpl.a(j_2.a, failureListener);
            }
        }
    }

    public final void reportException$app_release(Throwable exception) {
        if (exception != null) {
            exception.printStackTrace();
            if (b.d.a.a.x() == null) {
                throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
            }
            b0 reporter = b.d.a.a.x().l;
            if (!reporter.v && b0.b("prior to logging exceptions.")) {
                reporter.q_2.a(Thread.currentThread(), exception);
            }
            return;
        }
        i_2.a("exception");
        throw null;
    }
}
