/*
 * An Application subclass that, at start, publishes itself as a static singleton, builds the
 * dependency-injection graph and an activity injector, then loads remote configuration into
 * FeatureFlags. Remote config is created lazily through RemoteConfigDefaults, which itself reads
 * the static instance, so onCreate must set instance before the first getMFireBaseConfig call.
 * Flags are copied once immediately from the values already active, and a forced fetch is then
 * started with success and failure listeners attached.
 */
package com.brataro.itv;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.itv.support.ConfigUpdateFailureListener;
import app.itv.support.ConfigUpdateSuccessListener;
import app.itv.support.FeatureFlags;
import com.brataro.itv.utilities.MyLogger;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.di.InjectionActivityCallbacks;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import dagger.internal.DaggerCollections;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import kotlin.LazyKt;

import java.util.Collections;
import java.util.Map;

public final class MyApplication extends Application implements HasAndroidInjector, MyLogger {
    /**
     * Set in onCreate; Companion.getInstance throws UninitializedPropertyAccessException if it is
     * read before that.
     */
    public static MyApplication instance;
    public static final Companion Companion = new Companion();
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    public AppComponentImpl appComponent;
    /**
     * The config instance and its XML defaults are built on the first getMFireBaseConfig call, not
     * at construction, because RemoteConfigDefaults needs instance to be set.
     */
    public final Lazy mFireBaseConfig$delegate = LazyKt.lazy(RemoteConfigDefaults.INSTANCE);

    public static final class Companion {
        public final MyApplication getInstance() {
            MyApplication instance = MyApplication.instance;
            if (instance != null) {
                return instance;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        public Companion() {
        }
    }

    public final FirebaseRemoteConfig getMFireBaseConfig() {
        Lazy delegate = this.mFireBaseConfig$delegate;
        return (FirebaseRemoteConfig) delegate.getValue();
    }

    /**
     * Static bridge to getMFireBaseConfig for callers that hold only the application.
     */
    public static final FirebaseRemoteConfig access$getMFireBaseConfig$p(MyApplication application) {
        return application.getMFireBaseConfig();
    }

    /**
     * Copies remote booleans into static FeatureFlags fields; a key missing from both fetched
     * values and defaults reads as false.
     */
    public final void cacheRemoteKeys(FirebaseRemoteConfig remoteConfig) {
        FeatureFlags.addVideoToPlaylist = remoteConfig.getBoolean("add_video_to_playplist");
        remoteConfig.getBoolean("search_new_video");
        FeatureFlags.addNewPlaylist = remoteConfig.getBoolean("add_new_playplist");
        FeatureFlags.deletePlaylist = remoteConfig.getBoolean("delete_playplist");
        FeatureFlags.deleteVideo = remoteConfig.getBoolean("delete_video");
        FeatureFlags.enableAdvertising = remoteConfig.getBoolean("enable_advertising");
        FeatureFlags.enableSetTimeToTurnOffScreen = remoteConfig.getBoolean("enable_set_time_to_turn_off_screen");
        FeatureFlags.enableLoadMore = remoteConfig.getBoolean("enable_load_more");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until onCreate assigns it, so injection requested earlier throws.
        DispatchingAndroidInjector<Object> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        throw null;
    }

    public void logMessage(String str) {
        if (str != null) {
            // The tag is the simple class name, so every message logs under the same tag.
            Log.d(MyApplication.class.getSimpleName(), str);
        } else {
            Intrinsics.checkParameterIsNotNull(str, "message");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before getMFireBaseConfig below, since the lazy initializer calls
        // Companion.getInstance.
        instance = this;
        appComponent = new AppComponentImpl(new AppModule(), this, null);
        // Maps each activity class to its subcomponent builder provider;
        // DispatchingAndroidInjector picks the factory by the runtime class of the object being
        // injected.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        map.put(MainActivity.class, appComponent.mainActivityBuilderProvider);
        map.put(PlayVideoActivity.class, appComponent.playVideoActivityBuilderProvider);
        // The map holds two entries here, so the unmodifiable view is used.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories);
        // Registered only after dispatchingAndroidInjector has been assigned.
        registerActivityLifecycleCallbacks(new InjectionActivityCallbacks());
        final FirebaseRemoteConfig mFireBaseConfig = getMFireBaseConfig();
        Intrinsics.checkExpressionValueIsNotNull((Object) mFireBaseConfig, "mFireBaseConfig");
        // The first pass uses whatever values are active before any fetch, so FeatureFlags holds
        // values from launch.
        cacheRemoteKeys(mFireBaseConfig);
        final FirebaseRemoteConfig remoteConfig = getMFireBaseConfig();
        if (remoteConfig != null) {
            // fetch without a cache expiration
            Task<Void> resultTask = remoteConfig.fetch(0L);
            if (resultTask != null) {
                ConfigUpdateSuccessListener successListener = new ConfigUpdateSuccessListener<>(this);
                // Both listeners run on the main thread and receive this application.
                resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                ConfigUpdateFailureListener failureListener = new ConfigUpdateFailureListener(this);
                resultTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
            }
        }
    }

    public final void reportException$app_release(Throwable exception) {
        if (exception != null) {
            // Printed locally and also sent to Crashlytics as a non-fatal exception.
            exception.printStackTrace();
            Crashlytics.logException(exception);
            return;
        }
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        throw null;
    }
}
