package app.ui.results;

import androidx.lifecycle.LiveData;

import com.brataro.itv.data.DataLoadResult;
import com.brataro.itv.data.Repository;
import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.data.Video;

import app.itv.support.base.BaseView;

import d.a.m_2;
import d.y.c.r;
import d.y.c.w;

import e.a.q0;

import h.p.f0;
import h.p.o0;

import j.a.a.a.p.b.o;

@d.h_2(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u000f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010 \u001a\u00020!2\b\u0010\"\u001a\u0004\u0018\u00010\u000eR!\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00078@X\u0080\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0015\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00170\u00160\u0010X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0013R\u001a\u0010\u0019\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR&\u0010\u001e\u001a\u001a\u0012\u0016\u0012\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00170\u00160\u00100\u001f0\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006#", d2 = {"Lcom/brataro/itv/ui/youtube/search/SearchVideoViewModel;",
        "Landroidx/lifecycle/ViewModel;", "Lcom/brataro/itv/utilities/MyLogger;", "repository",
        "Lcom/brataro/itv/data/Repository;", "(Lcom/brataro/itv/data/Repository;)V", "loadingDataObserver",
        "Landroidx/lifecycle/MutableLiveData;", "", "getLoadingDataObserver$app_release",
        "()Landroidx/lifecycle/MutableLiveData;", "loadingDataObserver$delegate", "Lkotlin/Lazy;", "mSearchMode",
        "Lcom/brataro/itv/data/RepositoryContract$SearchMode;", "networkError", "Landroidx/lifecycle/LiveData;",
        "Lcom/brataro/itv/data/RepositoryContract$NetworkError;", "getNetworkError$app_release",
        "()Landroidx/lifecycle/LiveData;", "queryLiveData", "searchResultVideo", "Landroidx/paging/PagedList;",
        "Lcom/brataro/itv/data/Video;", "getSearchResultVideo$app_release", "useBackUpMode", "getUseBackUpMode",
        "()Z", "setUseBackUpMode", "(Z)V", "videoLoadingResult", "Lcom/brataro/itv/data/DataLoadResult;",
        "searchVideo", "", "searchMode", "app_release"}, mv = {1, 1, 16})
public final class SearchVideoViewModel extends o0 implements BaseView {
        public static final m_2[] loadingDataObserverProperties;
        public boolean useBackUpMode = false;
        public RepositoryContract.SearchMode mSearchMode;
        public final Repository repository;
        public final d.e_2 loadingDataObserverDelegate;
        public final f0<RepositoryContract.SearchMode> queryLiveData;
        public final LiveData<DataLoadResult<LiveData<h.t.h_2<Video>>>> videoLoadingResult;
        public final LiveData<h.t.h_2<Video>> searchResultVideo;
        public final LiveData<RepositoryContract.NetworkError> networkError;

        static {
                loadingDataObserverProperties = new m_2[] { (m_2) w.a(new r(w.a(SearchVideoViewModel.class), "loadingDataObserver", "getLoadingDataObserver$app_release()Landroidx/lifecycle/MutableLiveData;")) };
        }

        public static final Repository getRepository(SearchVideoViewModel viewModel) {
                return viewModel.repository;
        }

        public final void setSearchMode(RepositoryContract.SearchMode searchMode) {
                // Restart the search only for a new mode, or always while backup mode is on
                if (this.mSearchMode == null || !d.y.c.i_2.a(this.mSearchMode, searchMode) || this.useBackUpMode) {
                        this.mSearchMode = searchMode;
                        this.queryLiveData.a(this.mSearchMode);
                }

        }

        public final LiveData<h.t.h_2<Video>> getSearchResultVideo$app_release() {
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

        public final f0<Boolean> getLoadingDataObserver$app_release() {
                d.e_2 delegate = this.loadingDataObserverDelegate;
                m_2 property = loadingDataObserverProperties[0];
                return (f0)delegate.getValue();
        }

        public SearchVideoViewModel(Repository repository) {
                super();
                if (repository == null) {
                        d.y.c.i_2.a("repository");
                        throw null;
                }
                this.repository = repository;
                this.loadingDataObserverDelegate = o.a((d.y.b.a)(new d.y.b.a() {
                        public final f0<Boolean> invoke() {
                                return SearchVideoViewModel.getRepository(SearchVideoViewModel.this).getReloadingDataObserver$app_release();
                        }
                }));
                this.queryLiveData = new f0();
                // Each new search mode starts a fresh load on the background dispatcher
                LiveData result = g.a.a.a.a.a((LiveData)this.queryLiveData, (h.c.a.c.a)(new h.c.a.c.a() {
                        public final Object a(Object input) {
                                RepositoryContract.SearchMode searchMode = (RepositoryContract.SearchMode) input;
                                SearchResultsCoroutine query = new SearchResultsCoroutine(searchMode, null, this);
                                return (LiveData)g.a.a.a.a.a(g.a.a.a.a.a(SearchVideoViewModel.this).i().plus(q0.b), 0L, query, 2);
                        }
                }));
                d.y.c.i_2.a(result, "Transformations.switchMap(this) { transform(it) }");
                this.videoLoadingResult = result;
                result = g.a.a.a.a.a((LiveData)this.videoLoadingResult, (h.c.a.c.a)VideoDataMapper.INSTANCE);
                d.y.c.i_2.a(result, "Transformations.switchMa…        it.data\n        }");
                this.searchResultVideo = result;
                result = g.a.a.a.a.a((LiveData)this.videoLoadingResult, (h.c.a.c.a)NetworkErrorsMapper.INSTANCE);
                d.y.c.i_2.a(result, "Transformations.switchMa…t.networkErrors\n        }");
                this.networkError = result;
        }
}
