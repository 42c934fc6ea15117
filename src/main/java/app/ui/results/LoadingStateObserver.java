/*
 * Keeps the fragment's content loading progress bar in step with a Boolean stream, showing it for
 * true and hiding it for false.
 */
package app.ui.results;

import androidx.core.widget.ContentLoadingProgressBar;

import app.itv.support.ViewIds;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver<T> implements Observer<T> {
    public final SearchVideoFragment fragment;

    @Override
    public final void onChanged(final Object value) {
        // A value that is not a Boolean fails this cast, and a null fails the following check.
        final Boolean isStarted = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isStarted, "isStarted");
        // True calls show() and false calls hide(), always on the same progress bar view.
        if (isStarted) {
            ((ContentLoadingProgressBar) this.fragment.requireView().findViewById(ViewIds.myProgressBar)).show();
        }
        else {
            ((ContentLoadingProgressBar)this.fragment.requireView().findViewById(ViewIds.myProgressBar)).hide();
        }
    }

    /**
     * requireView throws when the fragment has no view, so this observer must only receive values
     * while that view exists.
     */
    public LoadingStateObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
}
