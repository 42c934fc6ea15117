/*
 * Handles a bottom-navigation tap by showing that tab's NavHostFragment. The Refs and the LiveData
 * are shared with the code that built the listener: selectedItemTag and isOnFirstFragment are
 * updated in place after each switch, and selectedNavController publishes the controller now in
 * front. The tag map ties menu item ids to host tags and also lists every host to detach.
 * Returning false, when state is saved or the tab is already shown, keeps the menu's current
 * selection.
 */
package com.brataro.itv.navigation;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * Switching tabs attaches the chosen tab's host and detaches the others, so each keeps its own
 * back stack. The first tab is the base: any other tab is shown by one back-stack entry named
 * after the first tab, which back (or choosing the first tab) pops again.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final SparseArray<String> graphIdToTagMap;
    public final Ref.ObjectRef<String> selectedItemTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final MutableLiveData<NavController> selectedNavController;

    public BottomNavigationListener(FragmentManager fragmentManager, SparseArray<String> graphIdToTagMap,
                                    Ref.ObjectRef<String> selectedItemTag, String firstFragmentTag,
                                    Ref.BooleanRef isOnFirstFragment, MutableLiveData<NavController> selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Transactions cannot be committed once the state is saved.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedItemTag = graphIdToTagMap.get(item.getItemId());
        // TextUtils.equals treats two nulls as equal, so an unmapped id with nothing selected also
        // returns false.
        if (TextUtils.equals(selectedItemTag.element, newlySelectedItemTag)) {
            return false;
        }
        // Back to the first tab alone, then one entry on top of it for any other tab.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // popBackStack only queues the pop, and the commit below is queued after it, so the old
        // entry is gone before the new one is added. For the first tab, the pop alone brings it
        // back.
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);
        // setPrimaryNavigationFragment lets the chosen host handle system back first.
        if (!TextUtils.equals(firstFragmentTag, newlySelectedItemTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            androidx.navigation.ui.R.anim.nav_default_enter_anim,
                            androidx.navigation.ui.R.anim.nav_default_exit_anim,
                            androidx.navigation.ui.R.anim.nav_default_pop_enter_anim,
                            androidx.navigation.ui.R.anim.nav_default_pop_exit_anim)
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            // The loop includes the first tab's tag, so only the chosen host stays attached; a tag
            // whose fragment does not exist yet is skipped.
            for (int i = 0; i < graphIdToTagMap.size(); i++) {
                String fragmentTag = graphIdToTagMap.valueAt(i);
                if (!TextUtils.equals(fragmentTag, newlySelectedItemTag)) {
                    Fragment otherFragment = fragmentManager.findFragmentByTag(fragmentTag);
                    if (otherFragment != null) {
                        transaction.detach(otherFragment);
                    }
                }
            }
            // The entry name is what the inclusive pop and back use to undo exactly this switch;
            // allowing reordering lets the attach and detach be optimised as one.
            transaction.addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit();
        }
        selectedItemTag.element = newlySelectedItemTag;
        isOnFirstFragment.element = TextUtils.equals(newlySelectedItemTag, firstFragmentTag);
        // setValue needs the main thread, which is where menu callbacks run.
        selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}
