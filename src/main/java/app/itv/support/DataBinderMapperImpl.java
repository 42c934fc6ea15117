/*
 * Turns an inflated layout's root view into its generated binding object. A layout resource id is
 * looked up in a static table to get an index from 1 to 7, the root view's tag is checked against
 * the string expected for that layout, and the matching binding class is constructed. getLayoutId
 * maps the same tag strings back to layout ids, and collectDependencies names the data binding
 * library's base-adapters mapper as the one dependency.
 */
package app.itv.support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.video.VideoItemHorizontalBindingImpl;
import app.binding.video.MainActivityBinding;
import app.binding.video.PlayListFragmentBindingImpl;
import app.binding.video.PlayListItemBindingImpl;
import app.binding.video.PlayVideoActivityBinding;
import app.binding.video.SearchFragmentBindingImpl;
import app.binding.video.VideoItemBindingImpl;

import com.brataro.itv.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the index of their binding class.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(7);

  static {
    // Indices must stay positive and match the case labels in getDataBinder: SparseIntArray.get
    // returns 0 for an absent key, so 0 is what marks a layout this mapper does not know.
    layoutIdLookup.put(R.layout.activity_main, 1);
    layoutIdLookup.put(R.layout.activity_play_video, 2);
    layoutIdLookup.put(R.layout.playlist_fragment, 3);
    layoutIdLookup.put(R.layout.playlist_item_layout, 4);
    layoutIdLookup.put(R.layout.search_fragment, 5);
    layoutIdLookup.put(R.layout.video_item_horizontal_layout, 6);
    layoutIdLookup.put(R.layout.video_item_vertical_layout, 7);
  }

  /**
   * Returns null for a layout id missing from the table; for a known id the root view must carry a
   * tag equal to that layout's root tag, otherwise it throws instead of binding another layout's
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    ViewDataBinding tmpBinding = null;
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is a RuntimeException rather than a null result, so a known layout never
      // silently yields no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either assigns the binding or throws, so the break after each block is reached
      // only after a successful construction.
      switch(localizedLayoutId) {
        case  1: {
          // Example: for R.layout.activity_main the index is 1, so only the tag
          // layout/activity_main_0 yields a MainActivityBinding; the tag layout/search_fragment_0
          // on that view throws IllegalArgumentException.
          if("layout/activity_main_0".equals(tag)) {
            tmpBinding = new MainActivityBinding(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
        }
        break;
        case  2: {
          if("layout/activity_play_video_0".equals(tag)) {
            tmpBinding = new PlayVideoActivityBinding(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
          }
        }
        break;
        case  3: {
          if("layout/playlist_fragment_0".equals(tag)) {
            tmpBinding = new PlayListFragmentBindingImpl(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for playlist_fragment is invalid. Received: " + tag);
          }
        }
        break;
        case  4: {
          if("layout/playlist_item_layout_0".equals(tag)) {
            tmpBinding = new PlayListItemBindingImpl(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for playlist_item_layout is invalid. Received: " + tag);
          }
        }
        break;
        case  5: {
          if("layout/search_fragment_0".equals(tag)) {
            tmpBinding = new SearchFragmentBindingImpl(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
          }
        }
        break;
        case  6: {
          if("layout/video_item_horizontal_layout_0".equals(tag)) {
            tmpBinding = new VideoItemHorizontalBindingImpl(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for video_item_horizontal_layout is invalid. Received: " + tag);
          }
        }
        break;
        case  7: {
          if("layout/video_item_vertical_layout_0".equals(tag)) {
            tmpBinding = new VideoItemBindingImpl(bindingComponent, view);
          } else {
            throw new IllegalArgumentException("The tag for video_item_vertical_layout is invalid. Received: " + tag);
          }
        }
        break;
      }
    }
    return tmpBinding;
  }

  /**
   * Returns null for a null or empty array and for every layout it does not throw on; a known
   * layout id still needs views[0] to carry a tag, else RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The inverse of the tag checks above: a root tag names its layout; any other tag yields 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/activity_play_video_0": return R.layout.activity_play_video;
      case "layout/playlist_fragment_0": return R.layout.playlist_fragment;
      case "layout/playlist_item_layout_0": return R.layout.playlist_item_layout;
      case "layout/search_fragment_0": return R.layout.search_fragment;
      case "layout/video_item_horizontal_layout_0": return R.layout.video_item_horizontal_layout;
      case "layout/video_item_vertical_layout_0": return R.layout.video_item_vertical_layout;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // The only binding field id is BR._all (0).
    return id == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so capacity 1 avoids growth; each call builds a new list
    // and a new base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
