/*
 * Declares what the horizontal row binding and its users share. The subclass fills mVideo,
 * mPosition and mPresenter through the three abstract setters and reads them while binding and on
 * clicks. It writes the texts through titleText and subtitleText.
 */
package app.binding.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.data.Video;

import app.ui.video.VideoAdapter;

/**
 * Base binding for the horizontal video row (video_item_horizontal_layout).
 */
public abstract class VideoItemHorizontalBinding extends ViewDataBinding {
  /**
   * Only the two text views are stored. The guideline, the thumbnail and the parent layout are
   * accepted but not kept.
   */
  public VideoItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, NetworkImageView thumbnailImage, ConstraintLayout parentLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  public final TextView titleText;
  public final TextView subtitleText;
  public Video mVideo;
  /**
   * May stay null. The click handler then sends position 0.
   */
  public Integer mPosition;
  /**
   * The click target. While it is null, card clicks are dropped.
   */
  public VideoAdapter mPresenter;
  public abstract void setVideo(@Nullable Video Video);
  public abstract void setPosition(@Nullable Integer Position);
  public abstract void setPresenter(@Nullable VideoAdapter Presenter);

}
