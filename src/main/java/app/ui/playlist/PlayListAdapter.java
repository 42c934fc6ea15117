/*
 * Paged RecyclerView adapter for PlayList items: it inflates a data-bound row, binds each non-null
 * playlist and its thumbnail, and scales in rows whose position is beyond any animated before.
 * User actions leave through the two Function2 callbacks given at construction: a click through
 * notifyUserClick with position and title, and a delete through onDeleteItem with the room id and
 * title. The shared diffCallback lets paging match items by room id and compare their contents by
 * equality.
 */
package app.ui.playlist;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.data.PlayList;

import app.binding.video.PlayListItemBinding;
import com.brataro.itv.utilities.MyLogger;
import app.util.ImageLoader;
import com.brataro.itv.selection.ItemSelectionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PlayListAdapter extends PagedListAdapter implements PlaylistClickListener, MyLogger, ItemSelectionHelper.OnItemSelectedListener {

  public final Function2<Integer, String, Unit> onUserClick;
  public final Function2<Integer, String, Unit> onUserDelete;

  /**
   * Highest position animated so far; -1 means none, so position 0 still animates.
   */
  public int lastPosition = -1;

  public PlayListAdapter(@NotNull Function2<? super Integer, ? super String, Unit> onUserClickOnPlayList,
      @NotNull Function2<? super Integer, ? super String, Unit> onUserDeletePlayList) {
    super(PlayListAdapter.diffCallback);

    onUserClick = (Function2<Integer, String, Unit>) onUserClickOnPlayList;
    onUserDelete = (Function2<Integer, String, Unit>) onUserDeletePlayList;
  }

  public void notifyUserClick(int pos, @NotNull String playlistTitle) {

    CharSequence message = (CharSequence) ("user click " + pos + " " + playlistTitle);
    Log.d(this.getClass().getSimpleName(), message.toString());

    onUserClick.invoke(pos, playlistTitle);
  }

  @Override
  public void onDeleteItem(int position) {
    // Positions at or past getItemCount() are ignored, and getItem can return null for a paging
    // placeholder that is not loaded yet, so both cases skip the callback.
    if (position < getItemCount()) {
      PlayList playlist = (PlayList) getItem(position);
      if (playlist != null) {
        onUserDelete.invoke(playlist.getRoomId(), playlist.getTitle());
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PlayListAdapter.PlaylistViewHolder holder = (PlayListAdapter.PlaylistViewHolder) viewHolder;
    PlayList item = (PlayList) getItem(position);
    // Null items get no binding, but the animation below still runs for them.
    if (item != null) {

      holder.mPlaylist = item;
      final String message = "Playlist item " + holder.mPlaylist.getTitle();

      Log.d(PlaylistViewHolder.class.getSimpleName(), message);
      final PlayList playlist = holder.mPlaylist;
      final ViewDataBinding mBinding = holder.mBinding;
      // Only a PlayListItemBinding receives the playlist and this adapter as its handler.
      if (mBinding instanceof PlayListItemBinding) {
        ((PlayListItemBinding) mBinding).setPlayList(playlist);
        ((PlayListItemBinding) holder.mBinding).setHandler(this);
      }
      NetworkImageView itemImage = holder.itemView.findViewById(R.id.image_playlist);
      String url = playlist.getThumbnailUrl();
      boolean urlIsBlank;
      // A null, empty or whitespace-only thumbnail URL skips image loading.
      if (url != null && !StringsKt.isBlank(url)) {
        urlIsBlank = false;
      } else {
        urlIsBlank = true;
      }
      if (!urlIsBlank) {
        String imageUrl = playlist.getThumbnailUrl();
        ImageLoader.INSTANCE.loadImage(itemImage, imageUrl);
      }
    }

    View itemView = holder.itemView;

    // animate only items that have not been shown yet
    if (position > this.lastPosition) {

      Animation animation = AnimationUtils.loadAnimation(MyApplication.Companion.getInstance(), R.anim.item_animation_scale);
      itemView.startAnimation(animation);
      // Example: after binding up to position 12 and scrolling back, positions 0 to 12 stay
      // unanimated, and only 13 or higher animates next.
      this.lastPosition = position;
    }
  }


  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the item view itself.
    ViewDataBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(parent.getContext()), R.layout.playlist_item_layout, parent, false);
    return new PlayListAdapter.PlaylistViewHolder(binding);
  }

  public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements MyLogger {

    public final ViewDataBinding mBinding;
    /**
     * Reassigned on each bind; a bind with a null item leaves the previous value.
     */
    public PlayList mPlaylist;

    public PlaylistViewHolder(@NotNull ViewDataBinding binding) {
      super(binding.getRoot());
      this.mBinding = binding;
    }
  }

  public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      PlayList oldPlayList = (PlayList) oldItem;
      PlayList newPlayList = (PlayList) newItem;
      // Content equality uses PlayList equals through Intrinsics.areEqual, which also handles
      // nulls.
      return Intrinsics.areEqual(oldPlayList, (Object) newPlayList);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      PlayList oldPlayList = (PlayList) oldItem;
      PlayList newPlayList = (PlayList) newItem;
      // Identity is the room id, so a changed playlist with the same id is updated in place rather
      // than removed and re-added.
      return oldPlayList.getRoomId() == newPlayList.getRoomId();
    }
  };
}
