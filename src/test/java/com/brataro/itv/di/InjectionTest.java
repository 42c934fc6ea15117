package com.brataro.itv.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.itv.support.FeatureFlags;
import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.StandIn;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App start: the graph injects the activity and its fragments; the cached flags switch the ads. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  private static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void startInjectsActivityAndFragmentAndShowsAdsFromDefaults() {
    MainActivity activity = start();
    Object factory = MyApplication.Companion.getInstance().appComponent.viewModelFactoryProvider.get();
    assertSame(factory, activity.viewModelFactory);
    assertNotNull(activity.dispatchingAndroidInjector);
    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    SearchVideoFragment search = (SearchVideoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertSame(factory, search.mViewModelFactory);
    // remote_config_defaults.xml sets every flag true; enable_advertising shows the banner.
    assertEquals(Boolean.TRUE, FeatureFlags.enableAdvertising);
    assertTrue(FeatureFlags.addNewPlaylist && FeatureFlags.deleteVideo && FeatureFlags.enableLoadMore);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
  }

  @Test
  public void advertisingFlagOffKeepsBannerHidden() {
    shadowOf(Looper.getMainLooper()).idle();
    FeatureFlags.enableAdvertising = false;
    MainActivity activity = start();
    assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
  }
}
