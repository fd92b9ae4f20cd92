/*
 * Smooth-scrolls the screen chooser list to a cell, hides the transition overlay and makes the
 * cell's hidden view fully visible.
 */
package app.ui.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToCellRunnable implements Runnable {

    public final ChooseActivity activity;
    public final int position;
    public final View cellView;

    public ScrollToCellRunnable(ChooseActivity activity, int position, View cellView) {
        this.activity = activity;
        this.position = position;
        this.cellView = cellView;
    }

    public final void run() {
        ChooseActivity activity = this.activity;
        int position = this.position;
        View cellView = this.cellView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cellView, "$view");
        RecyclerView recyclerView = activity.getBinding().screenChooserRC;
        // The scroll runs asynchronously, so the overlay and visibility changes below take effect
        // before it finishes.
        recyclerView.smoothScrollToPosition(position);
        activity.getBinding().transitionOverlay.setAlpha(0.0F);
        View label = cellView.findViewById(R.id.cell_invisible_view);
        label.setVisibility(View.VISIBLE);
        // Both visibility and alpha are set, because a VISIBLE view at alpha 0 would still not
        // show.
        label = cellView.findViewById(R.id.cell_invisible_view);
        label.setAlpha(1.0F);
    }
}
