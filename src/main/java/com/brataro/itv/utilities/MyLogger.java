/*
 * Tags each message with the runtime class's simple name, so every implementer logs under its own
 * name.
 */
package com.brataro.itv.utilities;

import android.util.Log;

/**
 * Debug logging for any class: messages are tagged with the implementing class's simple name.
 */
public interface MyLogger {

    default void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }
}
