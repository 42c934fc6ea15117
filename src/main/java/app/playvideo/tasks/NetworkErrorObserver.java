/*
 * Observes network errors published as LiveData values and passes each one to the activity's
 * processYoutubeException.
 */
package app.playvideo.tasks;

import androidx.lifecycle.Observer;

import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final PlayVideoActivity this$0;

    public NetworkErrorObserver(PlayVideoActivity playVideoActivity) {
        this.this$0 = playVideoActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Each changed value must be a RepositoryContract.NetworkError, because another type
        // throws ClassCastException here.
        RepositoryContract.NetworkError networkError = (RepositoryContract.NetworkError) o;
        this.this$0.processYoutubeException(networkError);
    }
}
