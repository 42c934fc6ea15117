/*
 * Turns a requested search mode into paged video results and a stream of network errors.
 * setSearchMode pushes a mode into queryLiveData; a switchMap then starts a coroutine-backed
 * LiveData that runs SearchResultsCoroutine on the IO dispatcher inside the view model scope and
 * yields a DataLoadResult. Two further switchMaps expose that result's data and its networkErrors.
 * The loading flag is read lazily from the repository's reloading observer. Backup mode lets the
 * same mode be sent again to force a reload.
 */
package app.ui.results;

import androidx.lifecycle.LiveData;

import com.brataro.itv.data.DataLoadResult;
import com.brataro.itv.data.Repository;
import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.data.Video;

import com.brataro.itv.MyApplication;
import com.brataro.itv.util.UtilAndroidFragment;
import com.brataro.itv.utilities.MyLogger;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagedList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

public final class SearchVideoViewModel extends ViewModel implements MyLogger {
        /**
         * While true, setSearchMode republishes even an equal mode; NetworkErrorObserver turns it
         * on before retrying.
         */
        public boolean useBackUpMode = false;
        /**
         * The last mode published, null until the first setSearchMode call.
         */
        public RepositoryContract.SearchMode mSearchMode;
        public final Repository repository;
        /**
         * Created on the first getLoadingDataObserver call and cached by lazy, so later calls get
         * the same instance.
         */
        public final kotlin.Lazy loadingDataObserverDelegate;
        public final MutableLiveData<RepositoryContract.SearchMode> queryLiveData;
        public final LiveData<DataLoadResult<LiveData<PagedList<Video>>>> videoLoadingResult;
        public final LiveData<PagedList<Video>> searchResultVideo;
        public final LiveData<RepositoryContract.NetworkError> networkError;

        /**
         * Static accessor that the lazy initializer's inner class uses to reach the repository.
         */
        public static final Repository getRepository(SearchVideoViewModel viewModel) {
                return viewModel.repository;
        }

        /**
         * With backup off, setting mode A and then A again publishes only once; with backup on,
         * the second A is published too, and switchMap starts a new load.
         */
        public final void setSearchMode(RepositoryContract.SearchMode searchMode) {
                // Restart the search only for a new mode, or always while backup mode is on
                if (this.mSearchMode == null || !Intrinsics.areEqual(this.mSearchMode, searchMode) || this.useBackUpMode) {
                        this.mSearchMode = searchMode;
                        // LiveData.setValue must be called on the main thread.
                        this.queryLiveData.setValue(this.mSearchMode);
                }

        }

        public final LiveData<PagedList<Video>> getSearchResultVideo$app_release() {
                return this.searchResultVideo;
        }

        public final boolean getUseBackUpMode() {
                return this.useBackUpMode;
        }

        public final void setUseBackUpMode(boolean useBackUpMode) {
                this.useBackUpMode = useBackUpMode;
        }

        public final LiveData<RepositoryContract.NetworkError> getNetworkError$app_release() {
                return this.networkError;
        }

        public final MutableLiveData<Boolean> getLoadingDataObserver$app_release() {
                kotlin.Lazy delegate = this.loadingDataObserverDelegate;
                return (MutableLiveData)delegate.getValue();
        }

        public final String regionCode() {
                return UtilAndroidFragment.getCurrentCountryRegionCode(MyApplication.Companion.getInstance());
        }

        /**
         * Order matters: queryLiveData must exist before the first switchMap, and
         * videoLoadingResult before the two maps that read it.
         */
        public SearchVideoViewModel(Repository repository) {
                super();
                if (repository == null) {
                        Intrinsics.checkNotNullParameter(repository, "repository");
                        throw null;
                }
                this.repository = repository;
                // The repository is read only when the lazy value is first requested.
                this.loadingDataObserverDelegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
                        public final MutableLiveData<Boolean> invoke() {
                                return SearchVideoViewModel.getRepository(SearchVideoViewModel.this).getReloadingDataObserver$app_release();
                        }
                }));
                this.queryLiveData = new MutableLiveData();
                // Each new search mode starts a fresh load on the background dispatcher
                LiveData result = Transformations.switchMap((LiveData)this.queryLiveData, (Function)(new Function() {
                        public final Object apply(Object input) {
                                RepositoryContract.SearchMode searchMode = (RepositoryContract.SearchMode) input;
                                // Wraps the suspend call so the liveData builder can run it with
                                // its own scope, passing the mode and this view model along.
                                Function2 query = (scope, continuation) -> SearchResultsCoroutineKt.SearchResultsCoroutine((LiveDataScope) scope, searchMode, SearchVideoViewModel.this, (Continuation) continuation);
                                // Runs in viewModelScope plus the IO dispatcher, so it is
                                // cancelled when the view model is cleared; switchMap drops the
                                // previous source when a new mode arrives, so a stale load no
                                // longer reaches videoLoadingResult.
                                return (LiveData)CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope(SearchVideoViewModel.this).getCoroutineContext().plus(Dispatchers.getIO()), CoroutineLiveDataKt.DEFAULT_TIMEOUT, query);
                        }
                }));
                Intrinsics.checkNotNullExpressionValue(result, "Transformations.switchMap(this) { transform(it) }");
                this.videoLoadingResult = result;
                // Both derived streams follow the latest DataLoadResult and run only while
                // something observes them.
                result = Transformations.switchMap((LiveData)this.videoLoadingResult, (Function)VideoDataMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(result, "Transformations.switchMa…        it.data\n        }");
                this.searchResultVideo = result;
                result = Transformations.switchMap((LiveData)this.videoLoadingResult, (Function)NetworkErrorsMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(result, "Transformations.switchMa…t.networkErrors\n        }");
                this.networkError = result;
        }
}
