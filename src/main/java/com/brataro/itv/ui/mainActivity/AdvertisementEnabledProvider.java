/*
 * Exposes the FeatureFlags advertising switch as a no-argument function, so a caller can defer
 * reading it, as MainActivity does behind a lazy value.
 */
package com.brataro.itv.ui.mainActivity;

import app.itv.support.FeatureFlags;

public final class AdvertisementEnabledProvider extends kotlin.jvm.internal.Lambda<java.lang.Boolean> implements kotlin.jvm.functions.Function0<java.lang.Boolean> {
    /**
     * One shared instance, which holds no state and so can be reused by every caller.
     */
    public static final com.brataro.itv.ui.mainActivity.AdvertisementEnabledProvider INSTANCE = new com.brataro.itv.ui.mainActivity.AdvertisementEnabledProvider();
    
    @java.lang.Override()
    public java.lang.Boolean invoke() {
        java.lang.Boolean adsEnabled = FeatureFlags.enableAdvertising;
        // A null flag counts as ads disabled.
        return adsEnabled != null ? adsEnabled : false;
    }
    
    public AdvertisementEnabledProvider() {
        super(0);
    }
}
