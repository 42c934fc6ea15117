package com.brataro.itv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  @Test
  public void startShowsTwoTabsWithSearchSelected() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(MyApplication.Companion.getInstance().appComponent);
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    assertEquals(2, bar.getMenu().size());
    assertEquals(R.id.search, bar.getSelectedItemId());
    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    assertNotNull(host);
    Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals(SearchVideoFragment.class, shown.getClass());
  }
}
