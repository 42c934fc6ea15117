/*
 * Feeds each emitted PagedList to the fragment's video adapter and shows the
 * groupVideoPlayedRecently layout only when that list has items.
 */
package app.ui.playlist;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

import app.itv.support.ViewIds;

public final class RecentlyPlayedObserver<T> implements Observer<T> {
  public final PlayListFragment fragment;

  public RecentlyPlayedObserver(PlayListFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {

    PagedList it = (PagedList) value;
    fragment.getMVideoAdapter().submitList(it);
    LinearLayout groupVideoPlayedRecently = (LinearLayout) fragment.requireView().findViewById(ViewIds.groupVideoPlayedRecently);
    // 0 is View.VISIBLE and 8 is View.GONE, so an empty list hides the whole group.
    groupVideoPlayedRecently.setVisibility(!it.isEmpty() ? 0 : 8);
  }
}
