/*
 * Derives an upper-case two-letter region code from telephony first, then from the locale.
 */
package com.brataro.itv.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Android helpers shared by the screens: the device's country as a YouTube region code.
 */
public final class UtilAndroidFragment {

    private UtilAndroidFragment() {
    }

    /**
     * The upper-case ISO 3166-1 country of the network, else of the SIM, else of the default
     * locale, else "US".
     */
    public static String getCurrentCountryRegionCode(Context context) {
        String country = null;
        // This is null on devices without a telephony service, and the locale fallback then
        // decides.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getNetworkCountryIso();
            // The network country is empty when the device is not registered on a network, so the
            // SIM country is tried next.
            if (country == null || country.isEmpty()) {
                country = telephonyManager.getSimCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        if (country == null || country.isEmpty()) {
            country = "US";
        }
        // ROOT avoids locale-specific case rules; "gb" becomes "GB".
        return country.toUpperCase(Locale.ROOT);
    }
}
