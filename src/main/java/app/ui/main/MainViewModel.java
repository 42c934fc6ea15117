/*
 * View model holding one boolean LiveData that signals when the YouTube API can be accessed. The
 * constructor builds a Lazy delegate from the shared LiveDataFactory. The getter creates the
 * MutableLiveData on its first call and returns that same instance afterwards, so every observer
 * shares it.
 */
package app.ui.main;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brataro.itv.utilities.MyLogger;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public final class MainViewModel extends ViewModel implements MyLogger {
    public final kotlin.Lazy readyAccessYoutubeApiObserverDelegate;

    public final MutableLiveData<Boolean> getReadyAccessYoutubeApiObserver$app_release() {
        return (MutableLiveData<Boolean>) readyAccessYoutubeApiObserverDelegate.getValue();
    }

    public MainViewModel(Application app) {
        super();
        // A null application is rejected by Kotlin's parameter check, which throws; otherwise the
        // application is not used.
        if (app == null) {
            Intrinsics.checkParameterIsNotNull(app, "app");
            throw null;
        }
        readyAccessYoutubeApiObserverDelegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }

    /**
     * Function0 whose single INSTANCE returns a new empty MutableLiveData on each invoke; the Lazy
     * above calls it once to produce its value.
     */
    public static final class LiveDataFactory extends Lambda implements kotlin.jvm.functions.Function0 {

        public static final LiveDataFactory INSTANCE;

        public LiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<Boolean>();
        }

        static {
            LiveDataFactory liveDataFactory = new LiveDataFactory();
            INSTANCE = liveDataFactory;
        }
    }
}
