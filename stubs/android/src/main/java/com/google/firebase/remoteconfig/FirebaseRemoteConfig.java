// Plain stand-in for Firebase Remote Config's client (not served, and no config server here): keeps
// the in-app defaults; a fetch completes with no new values, so the defaults stay in force.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig sInstance;

  private final Map<String, String> mDefaults = new HashMap<>();

  private FirebaseRemoteConfig() {
  }

  /** The one instance of this process. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (sInstance == null) {
      sInstance = new FirebaseRemoteConfig();
    }
    return sInstance;
  }

  /** Replaces the defaults; each value is kept as its text. */
  public synchronized void setDefaults(Map<String, Object> defaults) {
    mDefaults.clear();
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      mDefaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
  }

  /** There is no server to ask, so the fetch succeeds at once and brings no new values. */
  public Task<Void> fetch(long cacheExpirationSeconds) {
    return Tasks.forResult(null);
  }

  /** Nothing is ever fetched, so there is nothing to activate. */
  public boolean activateFetched() {
    return false;
  }

  /** The default of key, read as true for "true", "1", "yes", "y" or "on". */
  public synchronized boolean getBoolean(String key) {
    String value = mDefaults.get(key);
    if (value == null) {
      return false;
    }
    // Unlike the library, which also accepts "t" and matches the value as stored, this trims it
    // first and does not accept "t".
    switch (value.trim().toLowerCase(Locale.ROOT)) {
      case "true":
      case "1":
      case "yes":
      case "y":
      case "on":
        return true;
      default:
        return false;
    }
  }
}
