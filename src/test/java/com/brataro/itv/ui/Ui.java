/*
 * Helpers the UI tests share to start MainActivity, reach the fragment it shows and wait for the
 * app. Queued main-thread tasks run only when a test idles the looper, so start and shown idle
 * first, and waitUntil alternates idling with real sleeps so main and background threads both
 * progress.
 */
package com.brataro.itv.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brataro.itv.ui.mainActivity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app's main screen and waits on the background work the app runs on real threads. */
public final class Ui {
  public static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idled after setup so work posted during creation, such as fragment transactions, has run
    // before tests read views.
    idle();
    return activity;
  }

  /** The fragment the bottom bar's navigation host shows. */
  @SuppressWarnings("unchecked")
  public static <T extends Fragment> T shown(MainActivity activity) {
    idle();
    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    // The activity's primary navigation fragment is the host; its child manager's primary one is
    // the shown destination. The cast is unchecked, so a wrong T fails at the caller.
    return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits up to ~10 s for the condition; the caller's assertion then tells what was missing. */
  public static void waitUntil(BooleanSupplier condition) {
    // At most 150 rounds, each advancing the fake clock 70 ms then sleeping 70 ms of real time,
    // about 10.5 s in all.
    for (int i = 0; i < 150; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(70);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Runs a storage call off the main thread, as Room requires, and gives its result. */
  static <T> T offMain(Callable<T> work) {
    try {
      // A timeout, an interrupt or the call's own exception all become AssertionError.
      return ForkJoinPool.commonPool().submit(work).get(10, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The swipe callback of the list's ItemTouchHelper, null when the list has none. */
  static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws ReflectiveOperationException {
    for (int i = 0; i < list.getItemDecorationCount(); i++) {
      if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
      }
    }
    return null;
  }

  private Ui() {
  }
}
