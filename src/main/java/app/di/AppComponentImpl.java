/*
 * Builds the app's object graph by hand: initialize() chains providers from the Application
 * through the logging interceptor, OkHttp, Retrofit and the YouTube service into network and
 * database sources, then into one Repository, four view model providers, a class-keyed map of them
 * and a single ViewModelFactory. The infrastructure providers and the ViewModelFactory provider
 * are wrapped in DoubleCheck, so each creates its object on the first get() and returns that
 * object afterwards. Two activity builders create one subcomponent per activity. Each subcomponent
 * fills its activity's fields and gives it a DispatchingAndroidInjector whose map routes both
 * activities and both fragments to injector factories. Fragment injectors from both subcomponents
 * read the same component-level ViewModelFactory.
 */
package app.di;

import android.app.Application;

import com.brataro.itv.data.Repository;
import com.brataro.itv.data.Repository_Factory;
import com.brataro.itv.data.network.NetworkDataSource;
import com.brataro.itv.data.network.NetworkDataSource_Factory;
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService;
import com.brataro.itv.data.network.networkController.volley.DownloadImageController;
import com.brataro.itv.data.storage.AppDatabase;
import com.brataro.itv.data.storage.StorageDataSource;
import com.brataro.itv.data.storage.StorageDataSource_Factory;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import app.ui.main.MainViewModel;
import app.ui.main.MainViewModelFactory;
import app.ui.playlist.PlayListFragmentViewModel;
import app.ui.playlist.PlayListViewModelFactory;
import app.playvideo.tasks.PlayVideoViewModel;
import app.playvideo.tasks.PlayVideoViewModelFactory;
import app.ui.results.SearchVideoViewModel;
import app.ui.results.SearchVideoViewModelFactory;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field is filled by initialize() during construction; subcomponents read these
     * fields through the enclosing instance when inject() runs, not when they are created.
     */
    public Provider<Application> application;
    public Provider<DownloadImageController> downloadImageControllerProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<YoutubeAPIDataAccessService> youtubeServiceProvider;
    public Provider<Interceptor> loggingInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<NetworkDataSource> networkDataSourceProvider;
    public Provider<AppDatabase> databaseProvider;
    public Provider<StorageDataSource> storageDataSourceProvider;
    public Provider<Repository> repositoryProvider;
    public Provider<PlayVideoViewModel> playVideoViewModelProvider;
    public Provider<PlayListFragmentViewModel> playListViewModelProvider;
    public Provider<SearchVideoViewModel> searchVideoViewModelProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * These two are initialized at declaration, which runs before the constructor body, so they
     * exist before initialize() and both subcomponent dispatch maps can use them; each captures
     * this component.
     */
    public Provider<MainActivityInjector.MainActivityInjectorFactory> mainActivityBuilderProvider = new MainActivityBuilderProvider(AppComponentImpl.this);
    public Provider<PlayVideoActivityInjector.PlayVideoActivityInjectorFactory> playVideoActivityBuilderProvider = new PlayVideoActivityBuilderProvider(AppComponentImpl.this);

    /**
     * Construction wires the whole provider graph at once, but objects behind DoubleCheck
     * providers are only built on their first get().
     */
    public AppComponentImpl(AppModule appModuleParam, Application applicationParam, MainActivityBuilderProvider marker) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Order matters: each provider is constructed with fields assigned above it, so moving a line
     * up would capture null; for example, building okHttpClientProvider before
     * loggingInterceptorProvider would pass OkHttpClientProvider a null interceptor provider.
     */
    private void initialize(final AppModule appModuleParam, Application applicationParam) {
        // InstanceFactory returns the passed Application on every get(), so it needs no
        // DoubleCheck; both the download controller and the database depend on it.
        this.application = InstanceFactory.create(applicationParam);

        // With DoubleCheck, both activities receive one shared DownloadImageController, created on
        // the first injection that asks for it.
        this.downloadImageControllerProvider = DoubleCheck.provider(new DownloadControllerProvider(appModuleParam, this.application));

        this.loggingInterceptorProvider = DoubleCheck.provider(new LoggingInterceptorProvider(appModuleParam));

        // Network chain: interceptor feeds the OkHttp client, the client feeds Retrofit, Retrofit
        // feeds the YouTube API service, and that service feeds NetworkDataSource.
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(appModuleParam, this.loggingInterceptorProvider));

        this.retrofitProvider =  DoubleCheck.provider(new RetrofitProvider(appModuleParam, this.okHttpClientProvider));

        this.youtubeServiceProvider = DoubleCheck.provider(new YoutubeServiceProvider(appModuleParam, this.retrofitProvider));

        this.networkDataSourceProvider =
                DoubleCheck.provider(NetworkDataSource_Factory.create(this.youtubeServiceProvider));

        // The database and storage source depend only on the Application, not on the network
        // chain.
        this.databaseProvider =
                DoubleCheck.provider(new DatabaseProvider(appModuleParam, this.application));

        this.storageDataSourceProvider =
                DoubleCheck.provider(StorageDataSource_Factory.create(this.databaseProvider));

        // The Repository joins both sources; the three repository-backed view model providers
        // below all share this one DoubleCheck provider.
        this.repositoryProvider =
                DoubleCheck.provider(Repository_Factory.create(this.networkDataSourceProvider, this.storageDataSourceProvider));

        // View model providers are not wrapped in DoubleCheck, so this component adds no caching
        // to them; MainViewModel is built from the Application rather than the Repository.
        this.playVideoViewModelProvider = new PlayVideoViewModelFactory(repositoryProvider);

        this.playListViewModelProvider = new PlayListViewModelFactory(repositoryProvider);

        this.searchVideoViewModelProvider = new SearchVideoViewModelFactory(repositoryProvider);

        this.mainViewModelProvider = new MainViewModelFactory(application);

        // View model providers keyed by view model class; key and provider are null-checked before each put.
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(4);
        // The map holds providers, not instances, so a view model is only built when its
        // provider's get() is called; keys are the exact view model classes.
        mapBuilder.put(PlayVideoViewModel.class, playVideoViewModelProvider);
        mapBuilder.put(PlayListFragmentViewModel.class, playListViewModelProvider);
        mapBuilder.put(SearchVideoViewModel.class, searchVideoViewModelProvider);
        mapBuilder.put(MainViewModel.class, mainViewModelProvider);
        // build() yields a provider of the map, and that provider, not the map, is handed to
        // ViewModelFactoryProvider.
        this.viewModelProviderMap = mapBuilder.build();

        // DoubleCheck makes ViewModelFactoryProvider.get() run at most once, so activities and
        // fragments all receive one ViewModelFactory built from the map above.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(new ViewModelFactoryProvider(viewModelProviderMap));
    }

    /**
     * One instance is created per MainSubcomponentBuilder.create call; its fragment factory
     * providers are bound to this instance, so fragments routed through it get the Main*
     * injectors.
     */
    public final class MainSubcomponentImpl implements MainActivityInjector {
        /**
         * Each get() on these providers returns a new injector factory tied to this subcomponent.
         */
        public Provider<PlayListFragmentInjector.PlayListFragmentInjectorFactory> playListInjectorFactoryProvider = new MainPlayListFactoryProvider(MainSubcomponentImpl.this);
        public Provider<SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory> searchVideoInjectorFactoryProvider = new MainSearchVideoFactoryProvider(MainSubcomponentImpl.this);

        public MainSubcomponentImpl(MainActivity activity, MainActivityBuilderProvider marker) {
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Sets three fields: two come from component-level DoubleCheck singletons, while the
         * DispatchingAndroidInjector is built fresh on every call; the same activity is returned.
         */
        private MainActivity injectMainActivity(MainActivity instance) {

            instance.downloadImageController = downloadImageControllerProvider.get();

            instance.dispatchingAndroidInjector = getDispatchingAndroidInjectorOfObject();

            instance.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }

        private DispatchingAndroidInjector getDispatchingAndroidInjectorOfObject() {
            // The second map, for string keys, is empty, so only the class keys below can route an
            // injection.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            // Activity keys reuse the component-wide builder providers, while fragment keys use
            // this subcomponent's own providers; LinkedHashMap keeps this insertion order.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            map.put(MainActivity.class, mainActivityBuilderProvider);
            map.put(PlayVideoActivity.class, playVideoActivityBuilderProvider);
            map.put(PlayListFragment.class, playListInjectorFactoryProvider);
            map.put(SearchVideoFragment.class, searchVideoInjectorFactoryProvider);
            return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        }

        public final class MainPlayListInjectorFactory implements PlayListFragmentInjector.PlayListFragmentInjectorFactory {
            public MainPlayListInjectorFactory(MainActivityBuilderProvider marker) {
            }

            @Override
            public AndroidInjector create(PlayListFragment fragment) {
                // A null fragment fails here with NullPointerException before any injector is
                // built.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new MainPlayListInjector(fragment);
            }
        }

        /**
         * Injection acts on the fragment passed to inject(), and viewModelFactoryProvider is fetched
         * again each time.
         */
        public final class MainPlayListInjector implements PlayListFragmentInjector {
            public MainPlayListInjector(PlayListFragment fragment) {
            }

            @Override
            public void inject(PlayListFragment fragment) {

                // This is the same DoubleCheck-backed provider the activities use, so the fragment
                // gets the very ViewModelFactory its activity got.
                fragment.mViewModelFactory = viewModelFactoryProvider.get();
            }

        }

        public final class MainSearchVideoInjectorFactory implements SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory {
            public MainSearchVideoInjectorFactory(MainActivityBuilderProvider marker) {

            }

            @Override
            public AndroidInjector create(SearchVideoFragment fragment) {
                // A null fragment is rejected before an injector is built.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new MainSearchVideoInjector(fragment);
            }
        }

        public final class MainSearchVideoInjector implements SearchVideoFragmentInjector {
            public MainSearchVideoInjector(SearchVideoFragment fragment) {

            }

            @Override
            public void inject(SearchVideoFragment fragment) {

                // Shares the single component-level ViewModelFactory with the host activity.
                fragment.mViewModelFactory = viewModelFactoryProvider.get();

            }

        }


    }

    /**
     * Creates a fresh MainSubcomponentImpl for each non-null MainActivity; nothing is cached
     * between calls, so each activity gets its own fragment factory providers.
     */
    public final class MainSubcomponentBuilder implements MainActivityInjector.MainActivityInjectorFactory {
        public MainSubcomponentBuilder(MainActivityBuilderProvider marker) {
        }

        @Override
        public AndroidInjector create(MainActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponentImpl.MainSubcomponentImpl(activity, null);
        }
    }

    /**
     * Mirrors MainSubcomponentImpl for PlayVideoActivity; only the fragment entries of its
     * dispatch map differ, pointing at PlayVideo* injector factories.
     */
    public final class PlayVideoSubcomponentImpl implements PlayVideoActivityInjector {
        public Provider<PlayListFragmentInjector.PlayListFragmentInjectorFactory> playListInjectorFactoryProvider = new PlayVideoPlayListFactoryProvider(PlayVideoSubcomponentImpl.this);
        public Provider<SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory> searchVideoInjectorFactoryProvider = new PlayVideoSearchFactoryProvider(PlayVideoSubcomponentImpl.this);

        public PlayVideoSubcomponentImpl(PlayVideoActivity activity, MainActivityBuilderProvider marker) {
        }

        @Override
        public void inject(PlayVideoActivity activity) {
            injectPlayVideoActivity(activity);
        }

        private PlayVideoActivity injectPlayVideoActivity(PlayVideoActivity instance) {
            // Receives the same singletons as MainActivity, but here the view model factory goes
            // into the field mViewModelFactory.
            instance.downloadImageController = downloadImageControllerProvider.get();

            instance.dispatchingAndroidInjector = getDispatchingAndroidInjectorOfObject();

            instance.mViewModelFactory = viewModelFactoryProvider.get();

            return instance;
        }

        private DispatchingAndroidInjector getDispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * The activity entries point to the same component-wide builders as in
         * MainSubcomponentImpl, so dispatch from here can still create injectors for either
         * activity.
         */
        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            map.put(MainActivity.class, mainActivityBuilderProvider);
            map.put(PlayVideoActivity.class, playVideoActivityBuilderProvider);
            map.put(PlayListFragment.class, playListInjectorFactoryProvider);
            map.put(SearchVideoFragment.class, searchVideoInjectorFactoryProvider);
            return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        }


        /**
         * Built anew by PlayVideoPlayListFactoryProvider on every get().
         */
        public final class PlayVideoPlayListInjectorFactory implements PlayListFragmentInjector.PlayListFragmentInjectorFactory {
            public PlayVideoPlayListInjectorFactory(MainActivityBuilderProvider marker) {

            }

            @Override
            public AndroidInjector create(PlayListFragment fragment) {
                // A null fragment fails before any injector is built.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new PlayVideoPlayListInjector(fragment);
            }
        }

        public final class PlayVideoPlayListInjector implements PlayListFragmentInjector {
            public PlayVideoPlayListInjector(PlayListFragment fragment) {

            }

            @Override
            public void inject(PlayListFragment fragment) {

                // Same shared ViewModelFactory as PlayVideoActivity receives.
                fragment.mViewModelFactory = viewModelFactoryProvider.get();
            }

        }

        public final class PlayVideoSearchVideoInjectorFactory implements SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory {
            public PlayVideoSearchVideoInjectorFactory(MainActivityBuilderProvider marker) {

            }

            @Override
            public AndroidInjector create(SearchVideoFragment fragment) {
                // A null fragment is rejected here.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new PlayVideoSearchVideoInjector(fragment);
            }
        }

        public final class PlayVideoSearchVideoInjector implements SearchVideoFragmentInjector {
            public PlayVideoSearchVideoInjector(SearchVideoFragment fragment) {

            }

            @Override
            public void inject(SearchVideoFragment fragment) {

                // Same shared ViewModelFactory as PlayVideoActivity receives.
                fragment.mViewModelFactory = viewModelFactoryProvider.get();

            }

        }


    }

    /**
     * Creates a new PlayVideoSubcomponentImpl per call; a null activity throws before any
     * subcomponent is built.
     */
    public final class PlayVideoSubcomponentBuilder implements PlayVideoActivityInjector.PlayVideoActivityInjectorFactory {
        public PlayVideoSubcomponentBuilder(MainActivityBuilderProvider marker) {

        }

        @Override
        public AndroidInjector create(PlayVideoActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new PlayVideoSubcomponentImpl(activity, null);
        }
    }
}
