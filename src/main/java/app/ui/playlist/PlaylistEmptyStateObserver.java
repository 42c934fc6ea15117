/*
 * Pushes each new PagedList into the fragment's playlist adapter and toggles the views, so the
 * scrolling content shows only when the list has items and the empty-list notice shows only when
 * it is empty.
 */
package app.ui.playlist;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

import app.itv.support.ViewIds;

public final class PlaylistEmptyStateObserver<T> implements Observer<T> {
  public final PlayListFragment fragment;

  public PlaylistEmptyStateObserver(PlayListFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
      PagedList playlists = (PagedList) value;

      fragment.getMPlayListAdapter().submitList(playlists);

      // requireView() throws if the fragment has no view at that moment.
      fragment.requireView().findViewById(ViewIds.nestedContentScrollView).setVisibility(playlists.isEmpty() ? View.GONE : View.VISIBLE);
      fragment.requireView().findViewById(ViewIds.showEmptyListNotification).setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
  }
}
