// Plain stand-in for Fabric Crashlytics (not served, no report server here): a non-fatal exception
// is recorded in the device log with its stack trace.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

  private static final String TAG = "Crashlytics";

  private Crashlytics() {
  }

  public static void logException(Throwable throwable) {
    Log.e(TAG, "Non-fatal exception", throwable);
  }
}
