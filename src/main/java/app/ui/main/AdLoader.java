package app.ui.main;

import android.view.View;

import app.itv.support.ViewIds;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.google.android.gms.ads.AdView;

import d.y.c.i_2;

public final class AdLoader implements b.e.b.a.a.q.c {
    public final MainActivity activity;

    public final void a(b.e.b.a.a.q.b_2 status) {
        // Loads an ad from a request built with default settings.
        b.e.b.a.a.d_2.a builder = new b.e.b.a.a.d_2.a();
        b.e.b.a.a.d_2 request = new b.e.b.a.a.d_2(builder, null);
        ((AdView)(activity.findViewCached(ViewIds.adView))).a(request);
        // The view is shown only after the load call returns.
        AdView adView = (AdView) activity.findViewCached(ViewIds.adView);
        i_2.a((Object) adView, "adView");
        adView.setVisibility(View.VISIBLE);
    }

    public AdLoader(MainActivity activity) {
        this.activity = activity;
    }
}
