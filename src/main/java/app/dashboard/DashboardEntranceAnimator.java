/*
 * Plays the dashboard's one-time entrance animation once the grid has cells on screen. It makes
 * the recycler view visible and splits the layout manager's visible children into rows, using the
 * fragment's pendingViews and rowViews lists. Each cell is then moved to a scaled, transparent,
 * offset start pose and animated back to its rest pose, with a start delay that grows from row to
 * row. The floating plus button pops in with a bounce, and the fragment's isEnabled flag is
 * cleared so later runs skip all of this.
 */
package app.dashboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ui.AppsAdapter;
import app.igen.spectrum.R;
import app.igen.spectrum.adapters.CustomGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardEntranceAnimator implements Runnable {
    public final DashboardFragment owner;

    public DashboardEntranceAnimator(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        RecyclerView recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.dashboard_recycler_view);
        // The alpha is restored even when the animation is skipped, so the list never stays
        // hidden.
        if (recyclerView != null) {
            recyclerView.setAlpha(1.0f);
        }
        // Both the flag and the root view are required; because the flag is cleared at the end, a
        // second run only restores the alpha.
        if (fragment.isEnabled && view != null) {
            CustomGridLayoutManager layoutManager = fragment.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            Log.d("Child Count", String.valueOf(layoutManager.getChildCount()));
            AppsAdapter adapter = fragment.adapter;
            Intrinsics.checkNotNull(adapter);
            Log.d("Visible Size", String.valueOf(adapter.cellViews.size()));
            CustomGridLayoutManager layoutManager2 = fragment.layoutManager;
            if (layoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            // Cell views are fetched from the adapter's cellViews by child index, so that list
            // must hold at least as many entries as the manager has children.
            int size = layoutManager2.getChildCount();
            // Group the visible cells into rows of four
            for (int i = 0; i < size; i++) {
                // Example with 6 children and an empty pendingViews: indices 0 to 3 fill the list;
                // at index 4 the full list becomes a row and a new list starts with cell 4; at
                // index 5 the last child closes the second row, giving rows of 4 and 2. With no
                // children, no row is added.
                if (fragment.pendingViews.size() < 4) {
                    AppsAdapter cellAdapter = fragment.adapter;
                    Intrinsics.checkNotNull(cellAdapter);
                    fragment.pendingViews.add(cellAdapter.cellViews.get(i));
                } else {
                    fragment.rowViews.add(fragment.pendingViews);
                    fragment.pendingViews = new ArrayList<>();
                    AppsAdapter cellAdapter = fragment.adapter;
                    Intrinsics.checkNotNull(cellAdapter);
                    fragment.pendingViews.add(cellAdapter.cellViews.get(i));
                }
                CustomGridLayoutManager currentManager = fragment.layoutManager;
                if (currentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                // The last child flushes the partial row, because the else branch only flushes a
                // row when a fifth cell arrives.
                if (i == currentManager.getChildCount() - 1) {
                    fragment.rowViews.add(fragment.pendingViews);
                }
            }
            int rowCount = fragment.rowViews.size();
            for (int row = 0; row < rowCount; row++) {
                int cellCount = fragment.rowViews.get(row).size();
                for (int cell = 0; cell < cellCount; cell++) {
                    // Start pose: double size, fully transparent, shifted sideways by the
                    // listPoints entry for the cell's column and down by menuDistance. Because
                    // listPoints is indexed by column, it needs an entry for every column of the
                    // widest row.
                    fragment.rowViews.get(row).get(cell).setScaleX(2.0f);
                    fragment.rowViews.get(row).get(cell).setScaleY(2.0f);
                    fragment.rowViews.get(row).get(cell).setAlpha(0.0f);
                    View cellView = fragment.rowViews.get(row).get(cell);
                    Object offset = fragment.listPoints.get(cell);
                    Intrinsics.checkNotNullExpressionValue(offset, "arrayx[j]");
                    cellView.setTranslationX(((Number) offset).floatValue());
                    fragment.rowViews.get(row).get(cell).setTranslationY(fragment.menuDistance);
                }
            }
            int animatedRowCount = fragment.rowViews.size();
            for (int row = 0; row < animatedRowCount; row++) {
                // The delay accumulates on the fragment before each row. If animationDelay starts
                // at 0, row 0 waits 130 ms, row 1 waits 260 ms, and all cells in a row start
                // together.
                fragment.animationDelay += 130;
                int cellCount = fragment.rowViews.get(row).size();
                for (int cell = 0; cell < cellCount; cell++) {
                    // Each cell gets its own animator set and its own completion action, built
                    // from its row and column.
                    GridScrollFlagAction onComplete = new GridScrollFlagAction(row, fragment, cell);
                    Object cellObject = fragment.rowViews.get(row).get(cell);
                    Intrinsics.checkNotNullExpressionValue(cellObject, "visibleCellPerRow[i][j]");
                    View cellView = (View) cellObject;
                    int animDelay = fragment.animationDelay;
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Each property runs from the start pose set above to the rest pose: scale 1,
                    // no translation, full opacity.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(cellView, View.SCALE_X,
                            new float[]{cellView.getScaleX(), 1.0f});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(cellView, View.SCALE_Y,
                            new float[]{cellView.getScaleY(), 1.0f});
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(cellView, View.TRANSLATION_X,
                            new float[]{cellView.getTranslationX(), 0.0f});
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(cellView, View.TRANSLATION_Y,
                            new float[]{cellView.getTranslationY(), 0.0f});
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(cellView, View.ALPHA,
                            new float[]{cellView.getAlpha(), 1.0f});
                    animatorSet.setStartDelay(animDelay);
                    // All five properties run together for 800 ms, and the overshoot interpolator
                    // carries cells slightly past the rest pose before they settle.
                    animatorSet.setDuration(800L);
                    animatorSet.setInterpolator(new OvershootInterpolator(0.9f));
                    animatorSet.addListener(new DashboardAnimatorListener(onComplete, fragment));
                    animatorSet.playTogether(translationX, translationY, alpha, scaleX, scaleY);
                    animatorSet.start();
                }
            }
            FloatingActionButton fabButton = (FloatingActionButton) fragment.requireView().findViewById(R.id.btnFloatingPlus);
            Intrinsics.checkNotNullExpressionValue(fabButton, "requireView().btnFloatingPlus");
            AnimatorSet fabAnimatorSet = new AnimatorSet();
            // The button grows from zero to full size in 700 ms, and the bounce interpolator makes
            // it rebound as it settles.
            ObjectAnimator fabScaleX = ObjectAnimator.ofFloat(fabButton, View.SCALE_X, new float[]{0.0f, 1.0f});
            ObjectAnimator fabScaleY = ObjectAnimator.ofFloat(fabButton, View.SCALE_Y, new float[]{0.0f, 1.0f});
            fabAnimatorSet.playTogether(fabScaleX, fabScaleY);
            fabScaleX.setDuration(700L);
            fabScaleY.setDuration(700L);
            fabAnimatorSet.setInterpolator(new BounceInterpolator());
            fabAnimatorSet.start();
            new AnimatorSet().play(fabAnimatorSet);
            // Clearing the flag makes the entrance a one-shot animation for as long as nothing
            // sets it again.
            fragment.isEnabled = false;
        }
    }
}
