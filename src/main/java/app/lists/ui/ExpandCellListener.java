/*
 * When the animation it listens to ends, collapses a chooser cell's extra content and resizes two
 * views. The description and the invisible overlay are hidden, the cell view animates to 73dp
 * tall, and the adapter view's layout height jumps straight to 73dp. The inner view then animates
 * to 191dp. Both height animations last 260 ms and start in the same call, so they run side by
 * side, and the update and end listeners built here for each view carry the work onward.
 */
package app.lists.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alert.sheet.ViewCapture;
import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandCellListener implements Animator.AnimatorListener {
    public final View $cellView;
    public final ChooserAdapter $cell;
    public final View $innerView;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public ExpandCellListener(View view, ChooserAdapter chooserAdapter, View view2) {
        this.$cellView = view;
        this.$cell = chooserAdapter;
        this.$innerView = view2;
    }

    public void onAnimationEnd(Animator animator) {
        ((TextView) this.$cellView.findViewById(R.id.chooser_cell_desc)).setVisibility(View.GONE);
        // Because alpha is zeroed as well as the view being hidden, making it visible again later
        // will not show it until its alpha is raised.
        this.$cellView.findViewById(R.id.cell_invisible_view).setAlpha(0.0f);
        this.$cellView.findViewById(R.id.cell_invisible_view).setVisibility(View.GONE);
        ChooserAdapter chooserAdapter = this.$cell;
        View view = this.$cellView;
        ViewCapture viewCapture = ViewCapture.INSTANCE;
        // A null adapter reaches the throw below, which raises a NullPointerException.
        if (chooserAdapter != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.getMeasuredHeight();
            // The start value is the measured height from the last layout pass, taken before the
            // visibility changes above are laid out.
            ValueAnimator heightAnimator = ValueAnimator.ofInt(new int[]{view.getMeasuredHeight(), (int) viewCapture.dpToPx(chooserAdapter.context, 73)});
            heightAnimator.addUpdateListener(new ViewHeightListener(view));
            heightAnimator.addListener(new HideOnAnimationEnd(view));
            heightAnimator.setDuration(260).start();
            ViewGroup.LayoutParams layoutParams = this.$cell.getPView().getLayoutParams();
            layoutParams.height = (int) viewCapture.dpToPx(this.$cell.context, 73);
            this.$cell.getPView().setLayoutParams(layoutParams);
            ChooserAdapter cell = this.$cell;
            View innerView = this.$innerView;
            if (cell != null) {
                Intrinsics.checkNotNullParameter(innerView, "view");
                innerView.getMeasuredHeight();
                ValueAnimator innerHeightAnimator = ValueAnimator.ofInt(new int[]{innerView.getMeasuredHeight(), (int) viewCapture.dpToPx(cell.context, 191)});
                innerHeightAnimator.addUpdateListener(new ViewHeightAnimator(innerView));
                innerHeightAnimator.addListener(new ChooserAnimationListener(innerView, cell));
                innerHeightAnimator.setDuration(260).start();
                return;
            }
            throw null;
        }
        throw null;
    }
}
