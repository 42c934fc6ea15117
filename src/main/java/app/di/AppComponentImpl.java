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
import app.ui.youtube.playvideo.PlayVideoViewModelFactory;
import app.ui.results.SearchVideoViewModel;
import app.ui.results.SearchVideoViewModelFactory;

import h.p.o0;

import java.util.Collections;
import java.util.Map;

import l.y;

import n.z;

/**
 * Hand-wired object graph for the app: network, storage, repository, view-model factories and
 * per-activity injectors. Apart from the two activity builder providers, every provider field
 * stays null until initialize assigns it.
 */
public final class AppComponentImpl implements AppComponent {
    public k.a.a<Application> application;
    public k.a.a<DownloadImageController> downloadImageControllerProvider;
    public k.a.a<z> retrofitProvider;
    public k.a.a<YoutubeAPIDataAccessService> youtubeServiceProvider;
    public k.a.a<l.v> loggingInterceptorProvider;
    public k.a.a<y> okHttpClientProvider;
    public k.a.a<NetworkDataSource> networkDataSourceProvider;
    public k.a.a<AppDatabase> databaseProvider;
    public k.a.a<StorageDataSource> storageDataSourceProvider;
    public k.a.a<Repository> repositoryProvider;
    public k.a.a<PlayVideoViewModel> playVideoViewModelProvider;
    public k.a.a<PlayListFragmentViewModel> playListViewModelProvider;
    public k.a.a<SearchVideoViewModel> searchVideoViewModelProvider;
    public k.a.a<MainViewModel> mainViewModelProvider;
    public k.a.a<Map<Class<? extends o0>, k.a.a<o0>>> viewModelProviderMap;
    public k.a.a<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Field initializers run before the constructor body, so these two providers receive this
     * while every provider assigned in initialize is still null.
     */
    public k.a.a<MainActivityInjector.MainActivityInjectorFactory> mainActivityBuilderProvider = new ArticleVideoProvider(AppComponentImpl.this);
    public k.a.a<PlayVideoActivityInjector.PlayVideoActivityInjectorFactory> playVideoActivityBuilderProvider = new VideoItemProvider(AppComponentImpl.this);

    /**
     * All wiring happens in initialize. appModuleParam feeds the module-backed providers and
     * applicationParam becomes the root provider.
     */
    public AppComponentImpl(AppModule appModuleParam, Application applicationParam, ArticleVideoProvider marker) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Order matters. Each provider captures the current value of the fields passed to it, so a
     * dependency must be assigned before anything built from it. The chains are: logging
     * interceptor, OkHttp client, Retrofit, YouTube service, network source. Separately: database,
     * then storage source. The repository needs both chains and comes after them.
     */
    private void initialize(final AppModule appModuleParam, Application applicationParam) {
        h.y.v.a(applicationParam, "instance cannot be null");
        // The application is wrapped first because the download controller, the database and the
        // main view model factory all take this provider.
        this.application = new i.c.d_2<>(applicationParam);

        this.downloadImageControllerProvider = i.c.b_2.a(new DownloadControllerProvider(appModuleParam, this.application));

        this.loggingInterceptorProvider = i.c.b_2.a(new LoggingInterceptorProvider(appModuleParam));

        this.okHttpClientProvider = i.c.b_2.a(new OkHttpClientProvider(appModuleParam, this.loggingInterceptorProvider));

        this.retrofitProvider =  i.c.b_2.a(new RetrofitProvider(appModuleParam, this.okHttpClientProvider));

        this.youtubeServiceProvider = i.c.b_2.a(new YoutubeServiceProvider(appModuleParam, this.retrofitProvider));

        this.networkDataSourceProvider =
                i.c.b_2.a(NetworkDataSource_Factory.create(this.youtubeServiceProvider));

        this.databaseProvider =
                i.c.b_2.a(new DatabaseProvider(appModuleParam, this.application));

        this.storageDataSourceProvider =
                i.c.b_2.a(StorageDataSource_Factory.create(this.databaseProvider));

        // Must follow both the network and the storage chains, since it takes both source
        // providers.
        this.repositoryProvider =
                i.c.b_2.a(Repository_Factory.create(this.networkDataSourceProvider, this.storageDataSourceProvider));

        // The three video view-model factories share this one repository provider.
        this.playVideoViewModelProvider = new PlayVideoViewModelFactory(repositoryProvider);

        this.playListViewModelProvider = new PlayListViewModelFactory(repositoryProvider);

        this.searchVideoViewModelProvider = new SearchVideoViewModelFactory(repositoryProvider);

        // Takes only the application provider, not the repository.
        this.mainViewModelProvider = new MainViewModelFactory(application);

        // View model providers keyed by view model class; key and provider are null-checked before each put.
        i.c.a.a_2 mapBuilder = new i.c.e_2.b_2<>(4, null);
        h.y.v.a(PlayVideoViewModel.class, "key");
        h.y.v.a(playVideoViewModelProvider, "provider");
        mapBuilder.a.put(PlayVideoViewModel.class, playVideoViewModelProvider);
        h.y.v.a(PlayListFragmentViewModel.class, "key");
        h.y.v.a(playListViewModelProvider, "provider");
        mapBuilder.a.put(PlayListFragmentViewModel.class, playListViewModelProvider);
        h.y.v.a(SearchVideoViewModel.class, "key");
        h.y.v.a(searchVideoViewModelProvider, "provider");
        mapBuilder.a.put(SearchVideoViewModel.class, searchVideoViewModelProvider);
        h.y.v.a(MainViewModel.class, "key");
        h.y.v.a(mainViewModelProvider, "provider");
        mapBuilder.a.put(MainViewModel.class, mainViewModelProvider);
        // Only these four view-model classes are put as keys.
        this.viewModelProviderMap = new i.c.e_2<>(mapBuilder.a, null);

        // Built from the finished map, so it has to come after every view-model provider.
        this.viewModelFactoryProvider =
                i.c.b_2.a(new ViewModelFactoryProvider(viewModelProviderMap));
    }

    /**
     * Injector for a single MainActivity. MainSubcomponentBuilder creates a fresh one per call, so
     * these fragment factory providers belong to that activity's subcomponent.
     */
    public final class MainSubcomponentImpl implements MainActivityInjector {
        public k.a.a<PlayListFragmentInjector.PlayListFragmentInjectorFactory> playListInjectorFactoryProvider = new MainPlayListFactoryProvider(MainSubcomponentImpl.this);
        public k.a.a<SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory> searchVideoInjectorFactoryProvider = new MainSearchVideoFactoryProvider(MainSubcomponentImpl.this);

        public MainSubcomponentImpl(MainActivity activity, ArticleVideoProvider marker) {
        }

        @Override
        public void a(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Reads the enclosing component's app-wide providers. Only the dispatching injector is
         * built here.
         */
        private MainActivity injectMainActivity(MainActivity instance) {

            instance.downloadImageController = downloadImageControllerProvider.get();

            instance.dispatchingAndroidInjector = getDispatchingAndroidInjectorOfObject();

            instance.viewModelFactory = viewModelFactoryProvider.get();
            return instance;
        }

        private i.b.b_2 getDispatchingAndroidInjectorOfObject() {
            return new i.b.b_2<>(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Rebuilt on every call. The activity keys point to the app-wide builders, while the
         * fragment keys point to this subcomponent's own factories. The unmodifiable view stops
         * callers from adding entries.
         */
        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            Map map = h.y.v.e(4);
            map.put(MainActivity.class, mainActivityBuilderProvider);
            map.put(PlayVideoActivity.class, playVideoActivityBuilderProvider);
            map.put(PlayListFragment.class, playListInjectorFactoryProvider);
            map.put(SearchVideoFragment.class, searchVideoInjectorFactoryProvider);
            return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        }

        public final class MainPlayListInjectorFactory implements PlayListFragmentInjector.PlayListFragmentInjectorFactory {
            public MainPlayListInjectorFactory(ArticleVideoProvider marker) {
            }

            /**
             * A null fragment is rejected before any injector is created.
             */
            @Override
            public i.b.a a(PlayListFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new MainPlayListInjector(fragment);
            }
        }

        /**
         * Injection acts on the fragment passed to a(), and viewModelFactoryProvider is fetched
         * again each time.
         */
        public final class MainPlayListInjector implements PlayListFragmentInjector {
            public MainPlayListInjector(PlayListFragment fragment) {
            }

            @Override
            public void a(PlayListFragment fragment) {

                h.y.v.a(fragment, viewModelFactoryProvider.get());
            }

        }

        public final class MainSearchVideoInjectorFactory implements SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory {
            public MainSearchVideoInjectorFactory(ArticleVideoProvider marker) {

            }

            @Override
            public i.b.a a(SearchVideoFragment fragment) {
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
            public void a(SearchVideoFragment fragment) {

                h.y.v.a(fragment, viewModelFactoryProvider.get());

            }

        }


    }

    /**
     * Each call returns a new MainSubcomponentImpl. The activity is null-checked but not stored.
     */
    public final class MainSubcomponentBuilder implements MainActivityInjector.MainActivityInjectorFactory {
        public MainSubcomponentBuilder(ArticleVideoProvider marker) {
        }

        @Override
        public i.b.a a(MainActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponentImpl.MainSubcomponentImpl(activity, null);
        }
    }

    /**
     * Same wiring as MainSubcomponentImpl, except that these fragment factories belong to one
     * PlayVideoActivity's subcomponent.
     */
    public final class PlayVideoSubcomponentImpl implements PlayVideoActivityInjector {
        public k.a.a<PlayListFragmentInjector.PlayListFragmentInjectorFactory> playListInjectorFactoryProvider = new PlayVideoPlayListFactoryProvider(PlayVideoSubcomponentImpl.this);
        public k.a.a<SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory> searchVideoInjectorFactoryProvider = new PlayVideoSearchFactoryProvider(PlayVideoSubcomponentImpl.this);

        public PlayVideoSubcomponentImpl(PlayVideoActivity activity, ArticleVideoProvider marker) {
        }

        @Override
        public void a(PlayVideoActivity activity) {
            injectPlayVideoActivity(activity);
        }

        private PlayVideoActivity injectPlayVideoActivity(PlayVideoActivity instance) {
            instance.downloadImageController = downloadImageControllerProvider.get();

            instance.dispatchingAndroidInjector = getDispatchingAndroidInjectorOfObject();

            instance.viewModelFactory = viewModelFactoryProvider.get();

            return instance;
        }

        private i.b.b_2 getDispatchingAndroidInjectorOfObject() {
            return new i.b.b_2<>(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Same four keys as the main subcomponent. Here the fragment entries resolve to this
         * subcomponent's factories.
         */
        private Map getMapOfClassOfAndProviderOfFactoryOf() {
            Map map = h.y.v.e(4);
            map.put(MainActivity.class, mainActivityBuilderProvider);
            map.put(PlayVideoActivity.class, playVideoActivityBuilderProvider);
            map.put(PlayListFragment.class, playListInjectorFactoryProvider);
            map.put(SearchVideoFragment.class, searchVideoInjectorFactoryProvider);
            return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        }


        public final class PlayVideoPlayListInjectorFactory implements PlayListFragmentInjector.PlayListFragmentInjectorFactory {
            public PlayVideoPlayListInjectorFactory(ArticleVideoProvider marker) {

            }

            @Override
            public i.b.a a(PlayListFragment fragment) {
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
            public void a(PlayListFragment fragment) {

                h.y.v.a(fragment, viewModelFactoryProvider.get());
            }

        }

        public final class PlayVideoSearchVideoInjectorFactory implements SearchVideoFragmentInjector.SearchVideoFragmentInjectorFactory {
            public PlayVideoSearchVideoInjectorFactory(ArticleVideoProvider marker) {

            }

            @Override
            public i.b.a a(SearchVideoFragment fragment) {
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
            public void a(SearchVideoFragment fragment) {

                h.y.v.a(fragment, viewModelFactoryProvider.get());

            }

        }


    }

    /**
     * Each call returns a new PlayVideoSubcomponentImpl for a non-null activity.
     */
    public final class PlayVideoSubcomponentBuilder implements PlayVideoActivityInjector.PlayVideoActivityInjectorFactory {
        public PlayVideoSubcomponentBuilder(ArticleVideoProvider marker) {

        }

        @Override
        public i.b.a a(PlayVideoActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new PlayVideoSubcomponentImpl(activity, null);
        }
    }
}
