/*
 * Gives every RecyclerView item the same fixed margin on its left and right, leaving the top and
 * bottom offsets untouched.
 */
package app.ui.playlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * adds spacing between items
 *
 */
public final class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public HorizontalSpacingItemDecoration(int spacing) {

    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
      @NotNull RecyclerView.State state) {
    // Adjacent items therefore sit 2 × spacing apart, e.g. 16 apart when spacing is 8.
    outRect.right = outRect.left = spacing;  //item left and right
  }
}
