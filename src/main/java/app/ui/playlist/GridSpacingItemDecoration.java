package app.ui.playlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * adds spacing around the items of a two-column grid
 *
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;
  public final int spanCount;


  public GridSpacingItemDecoration(int spacing, int spanCount) {
    this.spacing = spacing;
    this.spanCount = spanCount;
  }

  @Override
  public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
      @NotNull RecyclerView.State state) {
    // Even values of parent.getChildAdapterPosition(view) get the full spacing on the left and odd ones on the right;
    // with spacing 16 that gives 16/8 and 8/16.
    if (parent.getChildAdapterPosition(view) % 2 == 0) {
      outRect.left = spacing;
      outRect.right = spacing / 2;
    } else {
      outRect.left = spacing / 2;
      outRect.right = spacing;
    }

    // only the first row gets spacing on top
    if (((int) Math.floor((parent.getChildAdapterPosition(view) / spanCount))) == 0) {
      // Values below spanCount count as the first row, for example 0 and 1 with two columns.
      outRect.top = spacing;
    }
    outRect.bottom = spacing;     //item bottom
  }
}
