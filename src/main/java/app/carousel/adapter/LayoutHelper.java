/*
 * Thin helper over a RecyclerView.LayoutManager. It fetches a view for a position from the
 * recycler, adds and measures it, removes all children, and forwards child and item counts.
 */
package app.carousel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutHelper {
  public final RecyclerView.LayoutManager layoutManager;

  /**
   * The view is appended as the last child and measured with no used space, but not positioned;
   * placing it is left to the caller.
   */
  public final View obtainLaidOutView(int position, RecyclerView.Recycler recycler) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    View view = recycler.getViewForPosition(position);
    Intrinsics.checkNotNullExpressionValue(view, "recycler.getViewForPosition(position)");
    layoutManager.addView(view);
    layoutManager.measureChildWithMargins(view, 0, 0);
    return view;
  }

  public final void removeAllChildren() {
    RecyclerView.LayoutManager manager = layoutManager;

    int count = manager.getChildCount();
    // Removes from the last index down to 0, so 3 children go as 2, 1, 0; with no children the
    // loop is skipped.
    if (0 <= --count) {
      do {
        int i = count--;
        manager.removeViewAt(i);
      } while (0 <= count);
    }
  }

  public LayoutHelper(RecyclerView.LayoutManager layoutManager) {
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    this.layoutManager = layoutManager;
  }

  public final View getChildAt(int index) {
    return layoutManager.getChildAt(index);
  }

  public final int getChildCount() {
    return layoutManager.getChildCount();
  }

  public final int getItemCount() {
    return layoutManager.getItemCount();
  }
}
