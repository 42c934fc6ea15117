/*
 * Asserts the bar's item count, its selected item and the shown fragment's class right after
 * start.
 */
package com.brataro.itv;

import static org.junit.Assert.assertEquals;

import com.brataro.itv.ui.Ui;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App start: the object graph injects the main screen and its fragment, which shows the search tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  @Test
  public void startShowsTwoTabsWithSearchSelected() {
    MainActivity activity = Ui.start();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    assertEquals(2, bar.getMenu().size());
    assertEquals(R.id.search, bar.getSelectedItemId());
    // Compares the exact class, so a subclass would fail the check.
    assertEquals(SearchVideoFragment.class, Ui.shown(activity).getClass());
  }
}
