/*
 * Gives RecyclerView items equal spacing on the left, right and bottom by writing one fixed value
 * into the offset rect, leaving the top edge as the rect already holds it.
 */
package app.ui.results;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    /**
     * Each null argument is rejected by checkNotNullParameter under the name given here, so only
     * calls where all four arguments are present reach the branch that sets the offsets.
     */
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
            throw null;
        } else if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
            throw null;
        } else if (state != null) {
            recyclerView.getChildAdapterPosition(view);
            // The top edge gets no spacing
            rect.left = this.spacing;
            rect.bottom = this.spacing;
            rect.right = this.spacing;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
            throw null;
        }
    }

    /**
     * Rect offsets are pixels, so a spacing of 8 puts 8px on the left, right and bottom of every
     * item.
     */
    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
}
