package com.brataro.itv.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brataro.itv.ui.mainActivity.MainActivity;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app's main screen and waits on the background work the app runs on real threads. */
final class Ui {
  static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  /** The fragment the bottom bar's navigation host shows. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T shown(MainActivity activity) {
    idle();
    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits up to ~10 s for the condition; the caller's assertion then tells what was missing. */
  static void waitUntil(BooleanSupplier condition) {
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

  /** Runs a storage call off the main thread, as Room requires. */
  static void offMain(Runnable work) {
    try {
      CompletableFuture.runAsync(work).get(10, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private Ui() {
  }
}
