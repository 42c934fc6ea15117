package app.ui.video;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.video.VideoItemBinding;
import app.binding.video.VideoItemBinding2;

import app.util.BaseView;
import app.util.ImageLoader;
import app.util.ItemSelectionHelper;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.data.Video;

import d.h_2;
import d.s;
import d.y.b.l_2;
import d.y.b.p;

import h.l.g_2;
import h.t.i_2;
import h.u.d.k_2;

@h_2(
        d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 (2\u00020\u00012\u00020\u00022\u0012\u0012\u0004\u0012\u00020\u0004\u0012\b\u0012\u00060\u0005R\u00020\u00000\u00032\u00020\u0006:\u0002()BU\u0012\u001a\u0010\u0007\u001a\u0016\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n\u0018\u00010\b\u0012\u001a\u0010\u000b\u001a\u0016\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\n\u0018\u00010\b\u0012\u0016\u0010\r\u001a\u0012\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u00020\n\u0018\u00010\u000e\u00a2\u0006\u0002\u0010\u000fJ\u0017\u0010\u0018\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0019\u001a\u00020\tH\0\u00a2\u0006\u0002\b\u001aJ\u001c\u0010\u001b\u001a\u00020\n2\n\u0010\u001c\u001a\u00060\u0005R\u00020\u00002\u0006\u0010\u001d\u001a\u00020\tH\u0016J\u001c\u0010\u001e\u001a\u00060\u0005R\u00020\u00002\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\tH\u0016J\u0010\u0010\"\u001a\u00020\n2\u0006\u0010\u001d\u001a\u00020\tH\u0016J\u0018\u0010#\u001a\u00020\n2\u0006\u0010$\u001a\u00020\u00042\u0006\u0010\u0019\u001a\u00020\tH\u0016J\u0018\u0010%\u001a\u00020\n2\u0006\u0010&\u001a\u00020'2\u0006\u0010\u001d\u001a\u00020\tH\u0002R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0013\u001a\u00020\tX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\r\u001a\u0012\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u00020\n\u0018\u00010\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u0007\u001a\u0016\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n\u0018\u00010\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\"\u0010\u000b\u001a\u0016\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\n\u0018\u00010\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006*"},
        d2 = {"Lcom/brataro/itv/ui/youtube/VideoAdapter;", "Lcom/brataro/itv/utilities/MyLogger;", "Lcom/brataro/itv/utilities/SwipeToDeleteCallback$OnUserDeleteItem;", "Landroidx/paging/PagedListAdapter;", "Lcom/brataro/itv/data/Video;", "Lcom/brataro/itv/ui/youtube/VideoAdapter$VideoViewHolder;", "Lcom/brataro/itv/ui/youtube/VideoClickListener;", "onUserClickOnVideo", "Lkotlin/Function2;", "", "", "onUserDeleteVideo", "", "onFirstLoadFirstVideo", "Lkotlin/Function1;", "(Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function1;)V", "firstLoad", "", "lastPosition", "listViewOrientation", "getListViewOrientation$app_release", "()I", "setListViewOrientation$app_release", "(I)V", "getVideo", "videoIndex", "getVideo$app_release", "onBindViewHolder", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "onDeleteItem", "onVideoClicked", "video", "setAnimation", "viewToAnimate", "Landroid/view/View;", "Companion", "VideoViewHolder", "app_release"},
        mv = {1, 1, 16}
)
public final class VideoAdapter extends i_2 implements BaseView, ItemSelectionHelper.OnItemSelectedListener, VideoClickListener {
  public int listOrientation;
  public int lastPosition;
  public final p<Video, Integer, s> onVideoClick;
  public final l_2<Video, s> onFirstLoad;
  public boolean firstLoad;
  public final p<String, String, s> onUserDelete;
  public static final Companion diffCallback = new Companion();

  @Override
  public RecyclerView.c0 b(ViewGroup parent, int viewType) {
    ViewDataBinding binding;
    int viewId;
    if (parent == null) {
      d.y.c.i_2.a("parent");
      throw null;
    }
    if (listOrientation == 1) {
      viewId = R.layout.video_item_vertical_layout;
    } else {
      viewId = R.layout.video_item_horizontal_layout;
    }

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    binding = g_2.a(inflater, viewId, parent, false);
    d.y.c.i_2.a(binding, "binding");
    return new VideoViewHolder(binding);
  }

  public void logMessage(String message) {
    if (message == null) {
      d.y.c.i_2.a("message");
      throw null;
    }
    Log.d(VideoAdapter.class.getSimpleName(), message);
  }

  @Override
  public void b(RecyclerView.c0 viewHolder, int position) {
    VideoViewHolder holder = (VideoViewHolder) viewHolder;
    if (holder == null) {
      d.y.c.i_2.a("holder");
      throw null;
    }
    VideoAdapter.this.logMessage("Number of items is " + VideoAdapter.this.a());
    Video video = (Video) VideoAdapter.this.b(position);
    if (video != null) {
      holder.mVideo = video;
      Video current = holder.mVideo;
      if (current == null) {
        d.y.c.i_2.b("mVideo");
        throw null;
      }
      Log.d(VideoViewHolder.class.getSimpleName(), "Video item " + current.getTitle());
      Video boundVideo = holder.mVideo;
      if (boundVideo == null) {
        d.y.c.i_2.b("mVideo");
        throw null;
      }
      ViewDataBinding binding = holder.mBinding;
      if (binding instanceof VideoItemBinding2) {
        ((VideoItemBinding2) binding).setVideo(boundVideo);
        ((VideoItemBinding2) holder.mBinding).setPosition(Integer.valueOf(position));
        ((VideoItemBinding2) holder.mBinding).setPresenter(this);
      } else if (binding instanceof VideoItemBinding) {
        ((VideoItemBinding) binding).setVideo(boundVideo);
        ((VideoItemBinding) holder.mBinding).setPosition(Integer.valueOf(position));
        ((VideoItemBinding) holder.mBinding).setItemViewModel(this);
      }
      NetworkImageView itemImage = (NetworkImageView) holder.f.findViewById(R.id.image_video);

      if (!d.c0.m_2.c(boundVideo.getThumbnailUrl())) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;

        d.y.c.i_2.a(itemImage, "itemImage");
        imageLoader.loadImage(itemImage, boundVideo.getThumbnailUrl());
      }
    }
    if (VideoAdapter.this.firstLoad && position == 0) {
      l_2<Video, s> onFirstLoad = VideoAdapter.this.onFirstLoad;
      if (onFirstLoad != null) {
        onFirstLoad.a(video);
      }
    }
    View view = holder.f;
    d.y.c.i_2.a(view, "holder.itemView");
    if (position > VideoAdapter.this.lastPosition) {
      view.startAnimation(AnimationUtils.loadAnimation(MyApplication.Companion.getActivityInjector(), R.anim.item_animation_scale));
      VideoAdapter.this.lastPosition = position;
    }
  }


  public void onVideoClicked(Video video, int position) {
    if (video == null) {
      d.y.c.i_2.a("video");
      throw null;
    }
    String message = "user click " + video.getVideoId();
    Log.d(VideoAdapter.class.getSimpleName(), message);
    p<Video, Integer, s> onVideoClick = VideoAdapter.this.onVideoClick;
    if (onVideoClick != null) {
      onVideoClick.invoke(video, position);
    }
  }

  @Override
  public void onDeleteItem(int position) {
    if (position < a()) {
      Video video = (Video) b(position);
      p<String, String, s> onUserDelete;
      if (video != null) {
        onUserDelete = VideoAdapter.this.onUserDelete;
        if (onUserDelete != null) {
          onUserDelete.invoke(video.getVideoId(), video.getTitle());
        }
      }
    }
  }

  public final Video getVideo(int videoIndex) {
    return videoIndex < a() ? (Video) b(videoIndex) : (Video) null;
  }

  public VideoAdapter(p<? super Video, ? super Integer, s> onUserClickOnVideo, p<? super String, ? super String, s> onUserDeleteVideo, l_2<? super Video, s> onFirstLoadFirstVideo) {
    super(diffCallback);
    this.onVideoClick = (p<Video, Integer, s>) onUserClickOnVideo;
    this.onUserDelete = (p<String, String, s>) onUserDeleteVideo;
    this.onFirstLoad = (l_2<Video, s>) onFirstLoadFirstVideo;
    this.firstLoad = true;
    this.lastPosition = -1;
    this.listOrientation = 1;
  }

  // Checks the binding before its root view is handed to the holder's super constructor.
  private static View bindingRoot(ViewDataBinding binding) {
    if (binding == null) {
      d.y.c.i_2.a("mBinding");
      throw null;
    }
    return binding.k;
  }

  public final class VideoViewHolder extends RecyclerView.c0 implements BaseView {
    public Video mVideo;
    public final ViewDataBinding mBinding;

    public VideoViewHolder(ViewDataBinding mBinding) {
      super(bindingRoot(mBinding));
      this.mBinding = mBinding;
    }
  }

  public static final class Companion extends k_2.d_2 {
    private Companion() {
    }

    @Override
    public boolean a(Object oldObject, Object newObject) {
      Video oldItem = (Video) oldObject;
      Video newItem = (Video) newObject;
      if (oldItem == null) {
        d.y.c.i_2.a("oldItem");
        throw null;
      }
      if (newItem == null) {
        d.y.c.i_2.a("newItem");
        throw null;
      }
      return d.y.c.i_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
      Video oldItem = (Video) oldObject;
      Video newItem = (Video) newObject;
      if (oldItem == null) {
        d.y.c.i_2.a("oldItem");
        throw null;
      }
      if (newItem == null) {
        d.y.c.i_2.a("newItem");
        throw null;
      }
      return d.y.c.i_2.a((Object) oldItem.getVideoId(), (Object) newItem.getVideoId());
    }
  }
}
