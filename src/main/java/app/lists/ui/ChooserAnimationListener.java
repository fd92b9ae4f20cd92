/*
 * Handles the end of a chooser cell's animation. It hides the cell's placeholder, reveals and
 * slides up the description found through the adapter's getPView, and shows the one animation view
 * that matches the adapter's current label. It then posts a CellAnimationRunnable to the main
 * looper after a 100 ms delay, so the next step runs on the UI thread after this reveal.
 */
package app.lists.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChooserAnimationListener implements Animator.AnimatorListener {
    public final View animatedView;
    public final ChooserAdapter owner;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public ChooserAnimationListener(View view, ChooserAdapter chooserAdapter) {
        this.animatedView = view;
        this.owner = chooserAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // cell_invisible_view is found under the animated cell. The description, however, is
        // looked up in the view returned by getPView, not in the animated cell.
        this.animatedView.findViewById(R.id.cell_invisible_view).setVisibility(View.INVISIBLE);
        this.owner.getPView().findViewById(R.id.chooser_cell_desc).setVisibility(View.VISIBLE);
        this.owner.slideUp((TextView) this.owner.getPView().findViewById(R.id.chooser_cell_desc));
        ChooserAdapter chooserAdapter = this.owner;
        String viewText = chooserAdapter.cLabel;
        // cLabel acts as a Kotlin lateinit property: if it was never set, this throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (viewText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cLabel");
            throw null;
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.lists))) {
            this.animatedView.findViewById(R.id.listAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.feeds))) {
            this.animatedView.findViewById(R.id.feedsAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.maps))) {
            this.animatedView.findViewById(R.id.mapAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.images))) {
            this.animatedView.findViewById(R.id.imageAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.media))) {
            this.animatedView.findViewById(R.id.mediaAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.actions))) {
            this.animatedView.findViewById(R.id.actionAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.promo))) {
            this.animatedView.findViewById(R.id.promoAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.services))) {
            this.animatedView.findViewById(R.id.serviceAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.content))) {
            this.animatedView.findViewById(R.id.contentAnim).setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(viewText, this.owner.context.getString(R.string.more))) {
            this.animatedView.findViewById(R.id.moreAnim).setVisibility(View.VISIBLE);
        }
        // The 100 is milliseconds, as postDelayed defines it; a new main-looper Handler is created
        // on each call.
        new Handler(Looper.getMainLooper()).postDelayed(new CellAnimationRunnable(this.owner, this.animatedView), 100);
    }
}
