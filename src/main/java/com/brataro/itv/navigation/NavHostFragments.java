/*
 * Gives each bottom-navigation tab one NavHostFragment, reused by tag, so repeated calls and
 * restored fragments never add a second host.
 */
package com.brataro.itv.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Finds the NavHostFragment of one bottom-navigation tab, or adds a new one for its graph.
 */
public final class NavHostFragments {

    private NavHostFragments() {
    }

    /**
     * The host stored under fragmentTag; if there is none yet, a host for navGraphId is added to
     * containerId under that tag at once (commitNow), so the caller can use its NavController.
     */
    public static NavHostFragment obtain(FragmentManager fragmentManager, String fragmentTag, int navGraphId, int containerId) {
        // Any other fragment type under this tag fails the cast with ClassCastException.
        NavHostFragment existingFragment = (NavHostFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (existingFragment != null) {
            return existingFragment;
        }
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        // commitNow runs the transaction before returning, and such a transaction cannot be put on
        // the back stack.
        fragmentManager.beginTransaction()
                .add(containerId, navHostFragment, fragmentTag)
                .commitNow();
        return navHostFragment;
    }
}
