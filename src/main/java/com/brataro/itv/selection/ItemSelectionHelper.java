/*
 * Reports swipes on RecyclerView rows as delete requests and leaves the removal to the listener.
 */
package com.brataro.itv.selection;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-delete callback: a row swiped left or right hands its adapter position to the listener.
 */
public class ItemSelectionHelper extends ItemTouchHelper.SimpleCallback {

    public interface OnItemSelectedListener {
        void onDeleteItem(int position);
    }

    private final OnItemSelectedListener listener;

    public ItemSelectionHelper(OnItemSelectedListener listener) {
        // No drag directions, so rows cannot be reordered; both horizontal swipes count.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored. The position can be RecyclerView.NO_POSITION while the holder
        // is being removed, so the listener must accept it.
        listener.onDeleteItem(viewHolder.getAdapterPosition());
    }
}
