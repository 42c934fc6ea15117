/*
 * Concrete binding for the video player screen. It shows the view model's title and description
 * through observable fields, fills the recycler with an adapter and routes eight buttons to the
 * activity. Setters set dirty bits and request a rebind, while two observable slots let changes in
 * the title or description fields set their own bits through onFieldChange. executeBindings
 * snapshots and clears the bits, re-reads and re-subscribes each observable only when it or the
 * view model changed, and attaches listeners only on a full refresh.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playvideo.tasks.PlayVideoViewModel;
import app.ui.click.OnClickCallback;
import app.ui.video.VideoAdapter;

import com.brataro.itv.BR;
import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class PlayVideoActivityBinding extends PlayVideoBinding implements OnClickCallback.Listener {

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Slots 12 to 14 (the player view, scroll container and bottom app bar) are found by id; slots
    // 0 to 11 come from layout binding tags.
    sViewIds.put(R.id.youtube_player_view, 12);
    sViewIds.put(R.id.mainScrollView, 13);
    sViewIds.put(R.id.bottomAppBar, 14);
  }

  /**
   * Bits are 0x1 title field, 0x2 description field, 0x4 adapter, 0x8 activity, 0x10 view model
   * and 0x20 full refresh; all stay set until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1;

  /**
   * Held here rather than in PlayVideoBinding, and filled from slot 6.
   */
  @Nullable
  public final ImageButton btnAddPlaylist;

  public final View.OnClickListener onFavoriteClick;
  public final View.OnClickListener onDownloadClick;
  public final View.OnClickListener onShareClick;
  public final View.OnClickListener onBookmarkClick;
  public final View.OnClickListener onMenuClick;
  public final View.OnClickListener onSubtitlesClick;
  public final View.OnClickListener onAddPlaylistClick;
  public final View.OnClickListener onFullscreenClick;

  public PlayVideoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private PlayVideoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 declares two observable slots, 0 for the title field and 1 for the description field.
    // Slots map to the parameters in order; for example, slot 10 is btnMenu, slot 2 is
    // btnFullscreen and slot 5 is the FloatingActionButton btnShare.
    super(bindingComponent, root, 2
        , (BottomAppBar) bindings[14]
        , (ImageButton) bindings[10]
        , (ImageButton) bindings[2]
        , (FloatingActionButton) bindings[5]
        , (ImageButton) bindings[8]
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[11]
        , (RecyclerView) bindings[4]
        , (CoordinatorLayout) bindings[13]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (YouTubePlayerView) bindings[12]
    );

    this.btnMenu.setTag(null);
    this.btnFullscreen.setTag(null);
    this.btnShare.setTag(null);
    this.btnSubtitles.setTag(null);
    this.btnFavorite.setTag(null);
    this.btnDownload.setTag(null);
    this.btnBookmark.setTag(null);
    this.recyclerView.setTag(null);
    this.btnAddPlaylist = (ImageButton) bindings[6];
    this.btnAddPlaylist.setTag(null);
    this.containerLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onFavoriteClick = new OnClickCallback(this, 6);
    onDownloadClick = new OnClickCallback(this, 4);
    onShareClick = new OnClickCallback(this, 2);
    onBookmarkClick = new OnClickCallback(this, 8);
    onMenuClick = new OnClickCallback(this, 7);
    onSubtitlesClick = new OnClickCallback(this, 5);
    onAddPlaylistClick = new OnClickCallback(this, 3);
    onFullscreenClick = new OnClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // The variables are copied to locals once, so every check below sees the same values.
    final VideoAdapter Adapter = this.mAdapter;
    final PlayVideoViewModel ViewModel = this.mViewModel;
    ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;
    ObservableField<java.lang.String> viewModelSubtitle = null;
    java.lang.String viewModelSubtitleGet = null;

    // 0x33 covers the title field, description field, view model and full-refresh bits; the
    // observables are read only when one of these is set.
    if ((dirtyFlags & 0x33L) != 0) {



      // 0x31 is the title field, view model or full refresh. Example: the title field fires,
      // onTitleChanged sets 0x1, and here 0x1 & 0x31 is nonzero while 0x1 & 0x32 is 0, so only the
      // title is re-read and re-set.
      if (((dirtyFlags & 0x31L) != 0)) {
        // read ViewModel.title
        if ((ViewModel) != null) {
          viewModelTitle = ViewModel.getVideoTitle();
        }
        // Subscribes slot 0 to the current title field so its later changes reach onFieldChange.
        // With a null view model, null is registered, any earlier subscription is dropped and the
        // text becomes null.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if (((dirtyFlags & 0x32L) != 0)) {
        // read ViewModel.subtitle
        if ((ViewModel) != null) {
          viewModelSubtitle = ViewModel.getVideoDescription();
        }
        // The same for the description field in slot 1; its value goes to subtitleText.
        updateRegistration(1, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {

      // The listener objects never change, so they are attached only on a full refresh.
      this.btnMenu.setOnClickListener(this.onMenuClick);
      this.btnFullscreen.setOnClickListener(this.onFullscreenClick);
      this.btnShare.setOnClickListener(this.onShareClick);
      this.btnSubtitles.setOnClickListener(this.onSubtitlesClick);
      this.btnFavorite.setOnClickListener(this.onFavoriteClick);
      this.btnDownload.setOnClickListener(this.onDownloadClick);
      this.btnBookmark.setOnClickListener(this.onBookmarkClick);
      this.btnAddPlaylist.setOnClickListener(this.onAddPlaylistClick);
    }
    // 0x24 is the adapter bit or full refresh.
    if ((dirtyFlags & 0x24L) != 0) {

      this.recyclerView.setAdapter(Adapter);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }

  @Override
  public final void onItemClick(int flag, View item){
    // Case numbers are the ids given to the callbacks in the constructor: 1 fullscreen, 2 share, 3
    // add-playlist, 4 download, 5 subtitles, 6 favorite, 7 menu and 8 bookmark. A null activity
    // drops the click.
    switch(flag) {
      case 1: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the fullscreen button.
          activity.addVideoToPlaylist();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the share button.
          activity.openPlaylist();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the add-playlist button.
          activity.addNewPlaylist();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the download button.
          activity.goBackHome();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the subtitles button.
          activity.playPreviousSong();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the favorite button.
          activity.controlPlay();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the menu button.
          activity.playNext();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // Activity
        PlayVideoActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;
        // Activity != null
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



          // Reached from the bookmark button.
          activity.setTimer();
        }
        break;
      }
    }
  }
  /**
   * Marks 0x4 and schedules a bind pass that swaps the recycler's adapter.
   */
  public void setAdapter(@Nullable VideoAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /**
   * Marks 0x10, so the next pass fetches both observable fields again from the new view model and
   * re-registers them.
   */
  public void setViewModel(@Nullable PlayVideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Marks 0x8, which no check in executeBindings tests; clicks read the activity when they happen.
   */
  public void setActivity(@Nullable com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls in executeBindings: 0 is the title and 1 is
    // the description. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    // Only a whole-object notification (BR._all) marks the description dirty. Returning true lets
    // the base class schedule a rebind; returning false ignores the event.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // The same rule for the title, setting bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 lies in every mask that executeBindings tests, so a full refresh rebuilds the texts,
      // the adapter and the listeners.
      this.mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

}
