/*
 * Turns a view click into an item callback that also carries a list position, so one Listener can
 * serve many rows and tell them apart by the number each callback was made with.
 */
package app.ui.click;

import android.view.View;

/**
 * The position is captured once at construction, so a reused view reports the value it was built
 * with.
 */
public final class OnClickCallback implements View.OnClickListener {

  public final Listener callback;

  public final int position;

  public interface Listener {

    void onItemClick(int position, View view);

  }

  public OnClickCallback(Listener onClickCallback, int position) {
    callback = onClickCallback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

}
