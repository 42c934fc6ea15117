/*
 * When the selected tab is tapped again, maps the item id to a fragment tag, finds that tab's
 * NavHostFragment and pops its controller to the graph's start destination. The owner supplies the
 * map and must add each host under the tag the map gives.
 */
package com.brataro.itv.navigation;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Reselecting a tab pops its back stack to the start destination of its graph.
 */
public final class BottomNavigationReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray<String> graphIdToTagMap;
    public final FragmentManager fragmentManager;

    public BottomNavigationReselectedListener(SparseArray<String> graphIdToTagMap, FragmentManager fragmentManager) {
        this.graphIdToTagMap = graphIdToTagMap;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        String selectedItemTag = graphIdToTagMap.get(item.getItemId());
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(selectedItemTag);
        // No host has been added under that tag yet, so there is nothing to pop.
        if (selectedFragment == null) {
            return;
        }
        NavController navController = selectedFragment.getNavController();
        // false keeps the start itself: a stack of start, A, B becomes start.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}
