/*
 * Runs injection from lifecycle hooks, so injected classes need no injection code of their own.
 * Only onActivityCreated does work, and the other callbacks are empty. It must be registered with
 * the application before the first activity is created, or that activity and its fragments are
 * skipped.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;

/**
 * Injects each MainActivity and PlayVideoActivity as it is created, through the application's
 * injector, and every fragment implementing Injectable as it attaches, through its activity's injector.
 */
public final class InjectionActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any other activity is not injected, though its fragments still may be, below.
        if (activity instanceof MainActivity || activity instanceof PlayVideoActivity) {
            AndroidInjection.inject(activity);
        }
        // Fragment callbacks are registered on every FragmentActivity. Passing true also covers
        // fragments nested inside other fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
                            // Pre-attach runs before the fragment's own onAttach, so injected
                            // fields are set before its code can use them.
                            if (fragment instanceof Injectable) {
                                AndroidSupportInjection.inject(fragment);
                            }
                        }
                    }, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
