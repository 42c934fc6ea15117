/*
 * Callback that runs once the mobile ads SDK finishes initializing. It builds a default ad
 * request, loads it into the activity's banner view, then makes that view visible. The view is
 * looked up through the activity passed to the constructor, so it must exist in that activity's
 * layout.
 */
package app.ui.main;

import android.view.View;

import app.itv.support.ViewIds;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoader implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public final void onInitializationComplete(InitializationStatus status) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        ((AdView)(activity._$_findCachedViewById(ViewIds.adView))).loadAd(request);
        AdView adView = (AdView) activity._$_findCachedViewById(ViewIds.adView);
        // The view is fetched again, and this not-null check throws before visibility changes if
        // the layout has no such view.
        Intrinsics.checkExpressionValueIsNotNull((Object) adView, "adView");
        adView.setVisibility(View.VISIBLE);
    }

    public AdLoader(MainActivity activity) {
        this.activity = activity;
    }
}
