/*
 * Runs after every change to the activity's fragment back stack. When a tab other than the first
 * is showing and no back stack entry is named after the first tab's tag, it selects the first
 * tab's item so the bar matches what back left on screen. It then publishes the primary navigation
 * fragment's controller into the LiveData and restarts that controller's graph if its stack is
 * empty. The flag and the graph id sit in shared Ref holders, so the owner can update them after
 * building this listener.
 */
package com.brataro.itv.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the bar and the selected NavController in step with the fragment back stack: when back
 * leaves a second tab, the first tab is selected again.
 */
public final class BottomNavigationSyncListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView bottomNavigationView;
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    /**
     * Menu item id of the first tab, read on each call rather than copied.
     */
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData<NavController> selectedNavController;

    public BottomNavigationSyncListener(BottomNavigationView bottomNavigationView, Ref.BooleanRef isOnFirstFragment,
                                        FragmentManager fragmentManager, String firstFragmentTag,
                                        Ref.IntRef firstFragmentGraphId, MutableLiveData<NavController> selectedNavController) {
        this.bottomNavigationView = bottomNavigationView;
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public void onBackStackChanged() {
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNavigationView.setSelectedItemId(firstFragmentGraphId.element);
        }
        Fragment primaryFragment = fragmentManager.getPrimaryNavigationFragment();
        // Any other primary fragment, or none, leaves the LiveData on its previous controller.
        if (primaryFragment instanceof NavHostFragment) {
            selectedNavController.setValue(((NavHostFragment) primaryFragment).getNavController());
        }
        // A controller whose back stack was emptied starts its graph again.
        NavController controller = selectedNavController.getValue();
        if (controller != null && controller.getCurrentDestination() == null) {
            // Navigating to the graph's own id enters it at its start destination.
            controller.navigate(controller.getGraph().getId());
        }
    }

    private boolean isOnBackStack(String backStackName) {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        for (int index = 0; index < backStackCount; index++) {
            // Calling equals on the searched name tolerates entries that have no name.
            if (backStackName.equals(fragmentManager.getBackStackEntryAt(index).getName())) {
                return true;
            }
        }
        return false;
    }
}
