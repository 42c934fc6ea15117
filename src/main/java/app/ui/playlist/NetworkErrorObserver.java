/*
 * Forwards each value emitted to this observer to the fragment's network-error handler, casting it
 * to RepositoryContract.NetworkError, so any other type throws ClassCastException.
 */
package app.ui.playlist;

import androidx.lifecycle.Observer;

import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

public final class NetworkErrorObserver<T> implements Observer<T> {
  public final PlayListFragment fragment;


  public NetworkErrorObserver(PlayListFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object error) {

    fragment.handleNetworkError((RepositoryContract.NetworkError) error);
  }
}
