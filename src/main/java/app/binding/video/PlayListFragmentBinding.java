/*
 * Abstract binding for the playlist screen layout. It exposes the create button and two recycler
 * views, plus the adapters and fragment that a concrete subclass binds into them. inflate has
 * DataBindingUtil build the concrete class for playlist_fragment, and the setters, implemented by
 * the subclass, store the variables that the next bind pass reads.
 */
package app.binding.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.playlist.PlayListAdapter;
import app.ui.video.VideoAdapter;

import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PlayListFragmentBinding extends ViewDataBinding {

  
  public static PlayListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.playlist_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }



  /**
   * Of the nine views passed in, only the create button and the two recycler views are kept; the
   * layouts, scroll view, card and labels are dropped.
   */
  public PlayListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton btnCreatePlaylist, LinearLayout contentList, LinearLayout groupVideoPlayedRecently, RecyclerView playlistRecyclerView, RecyclerView recentVideoPlayedRecyclerView, NestedScrollView scrollView, MaterialCardView showEmptyListNotification, TextView tvPlaylistLabel, TextView tvVideoPlayedRecently) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreatePlaylist = btnCreatePlaylist;
    this.playlistRecycler = playlistRecyclerView;
    this.recentRecycler = recentVideoPlayedRecyclerView;
  }
  public final FloatingActionButton btnCreatePlaylist;
  public final RecyclerView playlistRecycler;
  public final RecyclerView recentRecycler;
  /**
   * Set only through the setters, and a null adapter or fragment is allowed.
   */
  public PlayListAdapter mPlaylistAdapter;
  public VideoAdapter mRecentAdapter;
  public PlayListFragment mFragment;
  public abstract void setPlaylistAdapter(@Nullable PlayListAdapter PlaylistAdapter);
  public abstract void setRecentAdapter(@Nullable VideoAdapter RecentAdapter);
  public abstract void setFragment(@Nullable PlayListFragment Fragment);

}
