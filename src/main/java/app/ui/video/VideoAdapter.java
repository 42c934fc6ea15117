/*
 * Paged RecyclerView adapter that shows Video items as vertical or horizontal data-bound rows and
 * forwards user actions to callbacks given to the constructor. onCreateViewHolder picks the layout
 * from listOrientation. onBindViewHolder binds the video, its position and this adapter as
 * presenter, loads the thumbnail and animates rows not reached before. Clicks and deletes go
 * through onVideoClicked and onDeleteItem to the matching callbacks. The diff callback matches
 * items by video id and compares contents by equality.
 */
package app.ui.video;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.video.VideoItemBinding;
import app.binding.video.VideoItemHorizontalBinding;

import com.brataro.itv.utilities.MyLogger;
import app.util.ImageLoader;
import com.brataro.itv.selection.ItemSelectionHelper;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.data.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

public final class VideoAdapter extends PagedListAdapter implements MyLogger, ItemSelectionHelper.OnItemSelectedListener, VideoClickListener {
  /**
   * A value of 1 selects the vertical layout and any other value the horizontal one; it only
   * affects holders created after a change.
   */
  public int listOrientation;
  /**
   * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
   */
  public int lastPosition;
  public final Function2<Video, Integer, Unit> onVideoClick;
  public final Function1<Video, Unit> onFirstLoad;
  /**
   * Set true in the constructor and not cleared in this class, so onFirstLoad runs on every bind
   * of position 0 while it stays true.
   */
  public boolean firstLoad;
  public final Function2<String, String, Unit> onUserDelete;
  /**
   * Shared diff callback handed to the paged adapter's super constructor.
   */
  public static final Companion diffCallback = new Companion();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding;
    int viewId;
    if (parent == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
      throw null;
    }
    if (listOrientation == 1) {
      viewId = R.layout.video_item_vertical_layout;
    } else {
      viewId = R.layout.video_item_horizontal_layout;
    }

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row view itself.
    binding = DataBindingUtil.inflate(inflater, viewId, parent, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "binding");
    return new VideoViewHolder(binding);
  }

  public void logMessage(String message) {
    if (message == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    }
    Log.d(VideoAdapter.class.getSimpleName(), message);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    VideoViewHolder holder = (VideoViewHolder) viewHolder;
    if (holder == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
      throw null;
    }
    VideoAdapter.this.logMessage("Number of items is " + VideoAdapter.this.getItemCount());
    // A paged list can return null for a position that is not loaded yet. In that case binding and
    // thumbnail loading are skipped, but the first-load callback and animation below still run.
    Video video = (Video) VideoAdapter.this.getItem(position);
    if (video != null) {
      holder.mVideo = video;
      Video current = holder.mVideo;
      if (current == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVideo");
        throw null;
      }
      Log.d(VideoViewHolder.class.getSimpleName(), "Video item " + current.getTitle());
      Video boundVideo = holder.mVideo;
      if (boundVideo == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVideo");
        throw null;
      }
      ViewDataBinding binding = holder.mBinding;
      // Horizontal bindings take the adapter as presenter and vertical ones as item view model;
      // any other binding type gets no data.
      if (binding instanceof VideoItemHorizontalBinding) {
        ((VideoItemHorizontalBinding) binding).setVideo(boundVideo);
        ((VideoItemHorizontalBinding) holder.mBinding).setPosition(Integer.valueOf(position));
        ((VideoItemHorizontalBinding) holder.mBinding).setPresenter(this);
      } else if (binding instanceof VideoItemBinding) {
        ((VideoItemBinding) binding).setVideo(boundVideo);
        ((VideoItemBinding) holder.mBinding).setPosition(Integer.valueOf(position));
        ((VideoItemBinding) holder.mBinding).setItemViewModel(this);
      }
      NetworkImageView itemImage = (NetworkImageView) holder.itemView.findViewById(R.id.image_video);

      // A blank thumbnail URL skips the image load entirely.
      if (!kotlin.text.StringsKt.isBlank(boundVideo.getThumbnailUrl())) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemImage, "itemImage");
        imageLoader.loadImage(itemImage, boundVideo.getThumbnailUrl());
      }
    }
    // The callback may receive null here if position 0 is still an unloaded item.
    if (VideoAdapter.this.firstLoad && position == 0) {
      Function1<Video, Unit> onFirstLoad = VideoAdapter.this.onFirstLoad;
      if (onFirstLoad != null) {
        onFirstLoad.invoke(video);
      }
    }
    View view = holder.itemView;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
    // Only rows beyond the furthest one seen animate. For example, binding 0, 1 and 2 animates
    // each and leaves lastPosition at 2; binding 1 again then shows no animation.
    if (position > VideoAdapter.this.lastPosition) {
      view.startAnimation(AnimationUtils.loadAnimation(MyApplication.Companion.getInstance(), R.anim.item_animation_scale));
      VideoAdapter.this.lastPosition = position;
    }
  }


  public void onVideoClicked(Video video, int position) {
    if (video == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "video");
      throw null;
    }
    String message = "user click " + video.getVideoId();
    Log.d(VideoAdapter.class.getSimpleName(), message);
    // The click callback may be null; the video and its position are passed only when one was
    // given.
    Function2<Video, Integer, Unit> onVideoClick = VideoAdapter.this.onVideoClick;
    if (onVideoClick != null) {
      onVideoClick.invoke(video, position);
    }
  }

  @Override
  public void onDeleteItem(int position) {
    // Positions at or past the item count are ignored, as are unloaded null items; the delete
    // callback gets the video id and then the title.
    if (position < getItemCount()) {
      Video video = (Video) getItem(position);
      Function2<String, String, Unit> onUserDelete;
      if (video != null) {
        onUserDelete = VideoAdapter.this.onUserDelete;
        if (onUserDelete != null) {
          onUserDelete.invoke(video.getVideoId(), video.getTitle());
        }
      }
    }
  }

  public final Video getVideo(int videoIndex) {
    // Returns null for an index at or past the count, or when the item there is not loaded yet.
    return videoIndex < getItemCount() ? (Video) getItem(videoIndex) : (Video) null;
  }

  /**
   * Any callback may be null, since each use checks first; the defaults are the vertical layout,
   * first-load reporting on, and no row animated yet.
   */
  public VideoAdapter(Function2<? super Video, ? super Integer, Unit> onUserClickOnVideo, Function2<? super String, ? super String, Unit> onUserDeleteVideo, Function1<? super Video, Unit> onFirstLoadFirstVideo) {
    super(diffCallback);
    this.onVideoClick = (Function2<Video, Integer, Unit>) onUserClickOnVideo;
    this.onUserDelete = (Function2<String, String, Unit>) onUserDeleteVideo;
    this.onFirstLoad = (Function1<Video, Unit>) onFirstLoadFirstVideo;
    this.firstLoad = true;
    this.lastPosition = -1;
    this.listOrientation = 1;
  }

  // Checks the binding before its root view is handed to the holder's super constructor.
  private static View bindingRoot(ViewDataBinding binding) {
    if (binding == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "mBinding");
      throw null;
    }
    return binding.getRoot();
  }

  /**
   * Keeps the binding for later binds and the last video bound to it in mVideo, which
   * onBindViewHolder sets.
   */
  public final class VideoViewHolder extends RecyclerView.ViewHolder implements MyLogger {
    public Video mVideo;
    public final ViewDataBinding mBinding;

    public VideoViewHolder(ViewDataBinding mBinding) {
      super(bindingRoot(mBinding));
      this.mBinding = mBinding;
    }
  }

  public static final class Companion extends DiffUtil.ItemCallback {
    private Companion() {
    }

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
      Video oldItem = (Video) oldObject;
      Video newItem = (Video) newObject;
      if (oldItem == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        throw null;
      }
      if (newItem == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        throw null;
      }
      // Uses Video equality, so a row rebinds only when its video's data changed.
      return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
      Video oldItem = (Video) oldObject;
      Video newItem = (Video) newObject;
      if (oldItem == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        throw null;
      }
      if (newItem == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        throw null;
      }
      // Matching by video id keeps a video in the same row across list updates even if other
      // fields change.
      return kotlin.jvm.internal.Intrinsics.areEqual((Object) oldItem.getVideoId(), (Object) newItem.getVideoId());
    }
  }
}
