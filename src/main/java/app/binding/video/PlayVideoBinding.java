/*
 * Abstract binding for the video player screen. It stores the menu, fullscreen, share, subtitles,
 * favorite, download and bookmark controls, the recycler, the container and two text views, plus
 * the adapter, view model and activity variables. The concrete subclass implements the setters and
 * supplies these views to the constructor from mapped slots.
 */
package app.binding.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playvideo.tasks.PlayVideoViewModel;
import app.ui.video.VideoAdapter;

import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class PlayVideoBinding extends ViewDataBinding {
  /**
   * The bottom app bar, scroll container and player view are accepted but not stored.
   */
  public PlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomAppBar bottomAppBar, ImageButton btnMenu, ImageButton btnFullscreen, FloatingActionButton btnShare, ImageButton btnSubtitles, ImageButton btnFavorite, ImageButton btnDownload, ImageButton btnBookmark, RecyclerView recyclerView, CoordinatorLayout mainScrollView, LinearLayout containerLayout, TextView subtitleText, TextView titleText, YouTubePlayerView youTubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.btnFullscreen = btnFullscreen;
    this.btnShare = btnShare;
    this.btnSubtitles = btnSubtitles;
    this.btnFavorite = btnFavorite;
    this.btnDownload = btnDownload;
    this.btnBookmark = btnBookmark;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
  public final ImageButton btnMenu;
  public final ImageButton btnFullscreen;
  /**
   * The share control is a FloatingActionButton, while the other controls are ImageButtons.
   */
  public final FloatingActionButton btnShare;
  public final ImageButton btnSubtitles;
  public final ImageButton btnFavorite;
  public final ImageButton btnDownload;
  public final ImageButton btnBookmark;
  public final RecyclerView recyclerView;
  public final LinearLayout containerLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  /**
   * Set only by the subclass setters, and each may be null. The activity is read when a button is
   * clicked rather than during a bind pass.
   */
  public VideoAdapter mAdapter;
  public PlayVideoViewModel mViewModel;
  public PlayVideoActivity mActivity;
  public abstract void setAdapter(@Nullable VideoAdapter Adapter);
  public abstract void setViewModel(@Nullable PlayVideoViewModel ViewModel);
  public abstract void setActivity(@Nullable PlayVideoActivity Activity);

}
