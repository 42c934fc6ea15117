// Plain stand-in for Mobile Ads' InitializationStatus (play-services-ads is not served); the app
// reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the library's interface, this one declares no getAdapterStatusMap.
 */
public interface InitializationStatus {
}
