package app.ui.results;

import androidx.core.widget.ContentLoadingProgressBar;

import app.itv.support.ViewIds;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import h.p.g0;

public final class LoadingStateObserver<T> implements g0 {
    public final SearchVideoFragment fragment;

    @Override
    public final void a(final Object value) {
        final Boolean isStarted = (Boolean) value;
        // This check runs before isStarted is unboxed in the if.
        d.y.c.i_2.a((Object) isStarted, "isStarted");
        // True calls b() and false calls a(), always on the same cached progress bar view.
        if (isStarted) {
            ((ContentLoadingProgressBar) this.fragment.findViewCached(ViewIds.myProgressBar)).b();
        }
        else {
            ((ContentLoadingProgressBar)this.fragment.findViewCached(ViewIds.myProgressBar)).a();
        }
    }

    public LoadingStateObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
}
