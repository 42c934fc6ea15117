// Plain stand-in for Mobile Ads' AdView (play-services-ads is not served, no ad network here):
// loading an ad shows a placeholder banner, a grey bar with the word "Ad", 50dp tall.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

  private static final int BANNER_HEIGHT_DP = 50;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The request is ignored and an unset ad size or unit id does not throw, unlike the library.
   */
  public void loadAd(AdRequest request) {
    removeAllViews();
    TextView banner = new TextView(getContext());
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.rgb(0x21, 0x21, 0x21));
    banner.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
    int height = Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
    addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
  }
}
