/*
 * Hosts the app's bottom-navigation tabs, each backed by a NavHostFragment for its own navigation
 * graph, and publishes the selected tab's NavController through currentNavController.
 * setupBottomNavigationBar builds the tabs on a fresh start, or from onRestoreInstanceState after
 * a restore. onBackPressed and onSupportNavigateUp then act on whichever controller is current.
 * onCreate also creates the view model, starts ads when the flag allows and checks for an app
 * update. onNewIntent routes search queries into the search tab, and onResume restarts an
 * immediate update that is already under way.
 */
package com.brataro.itv.ui.mainActivity;

import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.brataro.itv.R;
import com.brataro.itv.navigation.NavHostFragments;
import com.brataro.itv.navigation.BottomNavigationListener;
import com.brataro.itv.navigation.BottomNavigationReselectedListener;
import com.brataro.itv.navigation.BottomNavigationSyncListener;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.ui.main.AdLoader;
import app.ui.main.MainViewModel;
import app.ui.main.UpdateListener;

import java.util.Arrays;
import java.util.List;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class MainActivity extends app.base.BaseActivity implements dagger.android.HasAndroidInjector {
    /**
     * Set in onCreate; onNewIntent posts its work to this binding's root view.
     */
    public app.binding.video.MainActivityBinding mBinding;
    /**
     * Stays null until setupBottomNavigationBar finishes; after that, the listeners installed
     * there keep its value pointing at the selected tab's controller.
     */
    public androidx.lifecycle.LiveData<androidx.navigation.NavController> currentNavController;
    /**
     * Request code passed to startUpdateFlowForResult, so the update result comes back tagged with
     * 1.
     */
    public final int requestCodeUpdate = 1;
    /**
     * Created in onCreate; onResume uses a separate manager of its own.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Reads viewModelFactory on first access, so it must not be read before that field has been
     * injected.
     */
    public final kotlin.Lazy<MainViewModel> mViewModelLazy;
    /**
     * The flag is evaluated once, on first access; later changes to it are not seen by this
     * activity.
     */
    public final kotlin.Lazy<java.lang.Boolean> enableAdvertisementLazy;
    /**
     * Created on first lookup, mapping view ids to found views.
     */
    public java.util.HashMap<java.lang.Integer, android.view.View> _$_findViewCache;
    @javax.inject.Inject
    public dagger.android.DispatchingAndroidInjector<java.lang.Object> dispatchingAndroidInjector;
    @javax.inject.Inject
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
    @javax.inject.Inject
    public com.brataro.itv.data.network.networkController.volley.DownloadImageController downloadImageController;
    
    @java.lang.Override()
    public void onBackPressed() {
        // Back first pops the selected tab's own back stack. The activity handles back itself only
        // when there is no controller yet or the tab shows its start destination.
        LiveData<NavController> navController = currentNavController;
        if (navController != null) {
            NavController controller = navController.getValue();
            // The previous-entry check keeps the tab's start destination from being popped, which
            // would leave the tab empty instead of letting the activity handle back.
            if (controller != null && controller.getPreviousBackStackEntry() != null && controller.popBackStack()) {
                return;
            }
        }
        super.onBackPressed();
    }
    
    /**
     * Creates or finds one host per graph, attaches only the selected one, then installs the
     * listeners, which share mutable state through Ref holders and one MutableLiveData. It finally
     * selects a tab for any deep link and publishes the controller.
     */
    public final void setupBottomNavigationBar() {
        // List order matters: index 0, the search graph, becomes the first tab, and its tag
        // "bottomNavigation#0" is what onNewIntent looks up.
        List<Integer> navGraphIds = Arrays.asList(R.navigation.search, R.navigation.favorite);
        BottomNavigationView bottomNavigationView = (BottomNavigationView) _$_findCachedViewById(R.id.bottom_nav_view);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();

        SparseArray<String> graphIdToTagMap = new SparseArray<>();
        MutableLiveData<NavController> selectedNavController = new MutableLiveData<>();
        // Ref holders let the listeners built below read and change the same values after this
        // method returns.
        Ref.IntRef firstFragmentGraphId = new Ref.IntRef();
        firstFragmentGraphId.element = 0;

        // One NavHostFragment per graph; only the selected one stays attached.
        int index = 0;
        for (int navGraphId : navGraphIds) {
            // For example, index 1 gives the tag "bottomNavigation#1".
            String fragmentTag = "bottomNavigation#" + index;
            NavHostFragment navHostFragment = NavHostFragments.obtain(fragmentManager, fragmentTag, navGraphId, R.id.my_nav_host_fragment);
            int graphId = navHostFragment.getNavController().getGraph().getId();
            if (index == 0) {
                firstFragmentGraphId.element = graphId;
            }
            graphIdToTagMap.put(graphId, fragmentTag);
            // Graph ids must equal the menu item ids for this match to hit; if no graph matches,
            // no host is attached and the controller stays unset.
            if (bottomNavigationView.getSelectedItemId() == graphId) {
                selectedNavController.setValue(navHostFragment.getNavController());
                // The host becomes the primary navigation fragment only when the first tab is the
                // selected one.
                boolean isPrimaryNavFragment = index == 0;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.attach(navHostFragment);
                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment);
                }
                // commitNow applies the change at once, so the second loop and the listeners see
                // the hosts already attached or detached.
                transaction.commitNow();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.detach(navHostFragment);
                transaction.commitNow();
            }
            index++;
        }

        Ref.ObjectRef<String> selectedItemTag = new Ref.ObjectRef<>();
        // Null when the selected item id matches no graph id.
        selectedItemTag.element = graphIdToTagMap.get(bottomNavigationView.getSelectedItemId());
        String firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element);
        Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        isOnFirstFragment.element = TextUtils.equals(selectedItemTag.element, firstFragmentTag);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationListener(fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag, isOnFirstFragment, selectedNavController));
        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationReselectedListener(graphIdToTagMap, fragmentManager));

        // Selects the tab whose graph handles the launching deep link.
        index = 0;
        for (int navGraphId : navGraphIds) {
            NavHostFragment navHostFragment = NavHostFragments.obtain(fragmentManager, "bottomNavigation#" + index, navGraphId, R.id.my_nav_host_fragment);
            // When several graphs accept the deep link, the last one checked ends up selected.
            if (navHostFragment.getNavController().handleDeepLink(intent)) {
                bottomNavigationView.setSelectedItemId(navHostFragment.getNavController().getGraph().getId());
            }
            index++;
        }

        fragmentManager.addOnBackStackChangedListener(new BottomNavigationSyncListener(bottomNavigationView, isOnFirstFragment, fragmentManager, firstFragmentTag, firstFragmentGraphId, selectedNavController));
        // Published only at the end, so back and up presses before this fall through to the
        // default handling.
        currentNavController = selectedNavController;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Obtains the view model so it is created together with the activity.
        mViewModelLazy.getValue();
        // After a restore, onRestoreInstanceState runs the setup instead, so it never runs twice.
        if (savedInstanceState == null) {
            setupBottomNavigationBar();
        }
        if (enableAdvertisementLazy.getValue()) {
            log("init ad");
            MobileAds.initialize(this, new AdLoader(this));
        }
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // UpdateListener receives the activity so it can react to the update info once it arrives.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateListener(this));
    }
    
    @java.lang.Override()
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The search bar hands its query on as ACTION_SEARCH. It is searched once the activity
        // has resumed, so that the search tab's own resume does not search its old keyword over it.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Posting defers the work until the current message finishes.
            mBinding.getRoot().post(() -> {
                ((BottomNavigationView) _$_findCachedViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.search);
                // Executing the pending transactions finishes the tab switch, so the search host
                // is attached before it is looked up.
                getSupportFragmentManager().executePendingTransactions();
                // The tag with index 0 is the search graph's host, whose primary child is cast to
                // the search fragment to receive the query.
                Fragment host = getSupportFragmentManager().findFragmentByTag("bottomNavigation#0");
                ((SearchVideoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).searchQuery(query);
            });
        }
    }

    @java.lang.Override()
    public boolean onSupportNavigateUp() {
        // Returns false when there is no tab controller yet.
        LiveData<NavController> navController = currentNavController;
        if (navController != null) {
            NavController controller = navController.getValue();
            if (controller != null) {
                return controller.navigateUp();
            }
        }
        return false;
    }
    
    @java.lang.Override()
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.NotNull()
    android.view.MenuItem item) {
        // Acts on the host behind the my_nav_host_fragment container and treats the item id as a
        // destination id.
        NavController controller = Navigation.findNavController(this, R.id.my_nav_host_fragment);
        int popUpTo = -1;
        // Primary menu items pop back to the start destination of the graph.
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            NavDestination destination = controller.getGraph();
            // Descends through nested graphs until it reaches a plain destination. For example, a
            // root graph starting at a nested graph that starts at a fragment yields that
            // fragment's id.
            while (destination instanceof NavGraph) {
                NavGraph graph = (NavGraph) destination;
                destination = graph.findNode(graph.getStartDestination());
            }
            popUpTo = destination.getId();
        }
        // Single-top avoids stacking a duplicate of the current top, and a non-inclusive popUpTo
        // keeps the start destination itself.
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(popUpTo, false)
                .setEnterAnim(androidx.navigation.ui.R.anim.nav_default_enter_anim)
                .setExitAnim(androidx.navigation.ui.R.anim.nav_default_exit_anim)
                .setPopEnterAnim(androidx.navigation.ui.R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(androidx.navigation.ui.R.anim.nav_default_pop_exit_anim)
                .build();
        boolean navigated = false;
        try {
            // navigate throws IllegalArgumentException when the graph has no destination with this
            // id.
            controller.navigate(item.getItemId(), null, options);
            navigated = true;
        } catch (IllegalArgumentException e) {
            // The item is no destination of the graph; fall back to the default handling.
        }
        return navigated || super.onOptionsItemSelected(item);
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // A fresh manager is created on each resume, separate from the one made in onCreate.
        final AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @java.lang.Override()
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Resumes an immediate update that was already started.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    MainActivity activity = MainActivity.this;
                    // The synthetic accessor reads the private-style field from inside the
                    // anonymous class.
                    int requestCode = access$getRequestCodeUpdate$p(activity);
                    try {
                        updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        // onSuccess cannot throw the checked exception, so it is wrapped in an
                        // unchecked one.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }
    
    @java.lang.Override()
    public dagger.android.DispatchingAndroidInjector<java.lang.Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
    
    @java.lang.Override()
    public void onRestoreInstanceState(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the tabs that onCreate skipped because saved state existed.
        setupBottomNavigationBar();
    }
    
    /**
     * Both lazy values are only set up here; their bodies run on first getValue.
     */
    public MainActivity() {
        super();
        mViewModelLazy = LazyKt.lazy(new Function0<MainViewModel>() {
            @java.lang.Override()
            public MainViewModel invoke() {
                MainActivity activity = MainActivity.this;
                return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(MainViewModel.class);
            }
        });
        enableAdvertisementLazy = LazyKt.lazy(AdvertisementEnabledProvider.INSTANCE);
    }
    
    /**
     * Static accessor for the update manager field, in the same pattern as the request-code
     * accessor used by the anonymous listener in onResume.
     */
    public static final com.google.android.play.core.appupdate.AppUpdateManager access$getAppUpdateManager$p(com.brataro.itv.ui.mainActivity.MainActivity $this) {
        return $this.appUpdateManager;
    }
    
    public static final int access$getRequestCodeUpdate$p(com.brataro.itv.ui.mainActivity.MainActivity $this) {
        return $this.requestCodeUpdate;
    }
    
    /**
     * A null result is stored, but it still reads as a miss, so findViewById runs again on the
     * next call for that id.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new java.util.HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
