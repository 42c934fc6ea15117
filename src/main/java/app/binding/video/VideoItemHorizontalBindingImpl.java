/*
 * Shows a Video's title and description in a horizontal card and sends card clicks to mPresenter.
 * Setters record which variable changed as a bit in mDirtyFlags, and executeBindings consumes
 * those bits to decide which views to refresh. The constructor maps the views, moves the
 * data-binding tag to the root and ends in invalidateAll, so the first bind covers everything.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.R;
import com.brataro.itv.data.Video;
import com.google.android.material.card.MaterialCardView;

import app.ui.click.OnClickCallback;
import app.ui.video.VideoAdapter;

/**
 * Binding for video_item_horizontal_layout: the card (slot 0) forwards a click to the adapter.
 */
public class VideoItemHorizontalBindingImpl extends VideoItemHorizontalBinding implements OnClickCallback.Listener {

  /**
   * Slots 3, 4 and 5 are cast to ConstraintLayout, Guideline and NetworkImageView in the
   * constructor, so each id here must name a view of that type.
   */
  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.parent_layout_video, 3);
    sViewIds.put(R.id.guideline_video, 4);
    sViewIds.put(R.id.image_video, 5);
  }

  /**
   * The initial value never reaches a bind, because invalidateAll in the constructor sets it to
   * 0x8. After construction, all access is under synchronized(this).
   */
  public long mDirtyFlags = -1;

  @Nullable
  public final MaterialCardView cardView;

  public final View.OnClickListener onItemClick;
  public VideoItemHorizontalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 6 slots. Slots 0–2 come from tagged views, and slots 3–5 come from sViewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private VideoItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // titleText and subtitleText come from slots 1 and 2 through the base constructor. The tag
    // clearing below uses those fields, so it has to follow this call.
    super(bindingComponent, root, 0
        , (Guideline) bindings[4]
        , (NetworkImageView) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );

    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onItemClick = new OnClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public final void onItemClick(int flag, View item){
    switch(flag) {
      case 1: {
        // localize variables for thread safety
        Video video = mVideo;
        Integer position = mPosition;
        // Typed as VideoAdapter, so onVideoClicked is called without a cast. A missing position is
        // sent as 0.
        VideoAdapter handler = this.mPresenter;
        // A click needs both a handler and a video, or it is dropped.
        if (handler != null && video != null) {
          handler.onVideoClicked(video, position != null ? position : 0);
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    // Example: after the first bind, setVideo sets 0x1. 0x1 & 0x9 is nonzero, so the texts are
    // reset, while 0x1 & 0x8 is 0, so the listener is left alone. setPresenter alone sets 0x4,
    // which matches no mask, and nothing is redrawn.
    long dirtyFlags = 0;

    synchronized (this) {
      // Flags: 0x1 video, 0x2 position, 0x4 handler, 0x8 full rebind.
      dirtyFlags = this.mDirtyFlags;
      // Reading and clearing under one lock means bits raised by a setter during this bind survive
      // and cause another bind.
      this.mDirtyFlags = 0;
    }
    final Video video = this.mVideo;
    java.lang.String videoTitle = null;
    java.lang.String videoDescription = null;

    // 0x9 is a full rebind or a new video. A null video leaves both texts null.
    if ((dirtyFlags & 0x9L) != 0) {
      if (video != null) {
        videoTitle = video.getTitle();
        videoDescription = video.getDescription();
      }
    }
    // The listener never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.cardView.setOnClickListener(this.onItemClick);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoDescription);
    }
  }
  public void setVideo(@Nullable Video Video) {
    this.mVideo = Video;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // 0x2 is in no mask, because onItemClick reads mPosition at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setPresenter(@Nullable VideoAdapter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x4 is in no mask, because onItemClick reads the handler at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, even 0x2 or 0x4, which change no view.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of both masks, so the texts and the listener are all bound.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

}
