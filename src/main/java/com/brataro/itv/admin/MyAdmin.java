package com.brataro.itv.admin;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin receiver. Being an active admin lets PlayVideoActivity lock the screen when its
 * timer ends.
 */
public class MyAdmin extends DeviceAdminReceiver {
}
