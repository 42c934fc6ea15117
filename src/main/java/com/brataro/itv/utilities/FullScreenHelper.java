/*
 * Carries the activity and the views for the full-screen switch; it holds state only.
 */
package com.brataro.itv.utilities;

import android.app.Activity;
import android.view.View;

/**
 * Holds the activity whose window goes full screen and the views hidden while it is.
 * FullscreenListener does the switching.
 */
public final class FullScreenHelper {
    public final Activity activity;
    public final View[] views;

    public FullScreenHelper(Activity activity, View... views) {
        this.activity = activity;
        // The varargs array is kept as passed; with no views it is empty.
        this.views = views;
    }
}
