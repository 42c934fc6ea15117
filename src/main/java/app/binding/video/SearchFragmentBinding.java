/*
 * Abstract binding for the search screen that keeps the results recycler, plus the adapter and
 * fragment variables whose setters the concrete subclass implements.
 */
package app.binding.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.video.VideoAdapter;

import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

public abstract class SearchFragmentBinding extends ViewDataBinding {

  
  public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class for search_fragment, using the default
    // component.
    return DataBindingUtil.inflate(inflater, R.layout.search_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }



  /**
   * The progress bar and search view are accepted, but only the recycler is stored.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ContentLoadingProgressBar contentLoadingProgressBar, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  public final RecyclerView recyclerView;
  /**
   * May be null; set through the setters.
   */
  public VideoAdapter mAdapter;
  public SearchVideoFragment mFragment;
  public abstract void setAdapter(@Nullable VideoAdapter Adapter);
  public abstract void setFragment(@Nullable SearchVideoFragment Fragment);

}
