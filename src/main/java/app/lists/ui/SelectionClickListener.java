/*
 * Handles a tap on a cell's icon area. For any avatar type other than FontIconType it opens the
 * image options; for font icons it hides the keyboard, swaps the small icon text for the expanded
 * one, and 100 ms later posts a ListUpdateRunnable for the same cell.
 */
package app.lists.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.igen.spectrum.ui.listheader.FontIconType;

import java.util.Locale;

public final class SelectionClickListener implements View.OnClickListener {

    public final ListCellAdapter state;

    public final int indexA;
    public final int indexB;
    public final CellViewHolder holder;

	public SelectionClickListener(ListCellAdapter state, int indexA, int indexB, CellViewHolder holder) {
		this.state = state;
		this.indexA = indexA;
		this.indexB = indexB;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ListCellAdapter state2 = state;
		int i = indexA;
		int j = indexB;
		CellViewHolder holder2 = holder;
		// Compares by equals against a fresh FontIconType, so the branch taken depends on how that
		// type defines equality.
		if (!state2.avatarType.equals(new FontIconType())) {
			state2.showImageOptions(i, j, view, holder2.contactTopImage, holder2.contactTopBlurImage, holder2.contactsCellExpandedIconText, holder2, holder2.contactCellHighlight);
			return;
		}
		state2.hideKeyboard(view);
		holder2.contactsCellExpandedIconText.setVisibility(View.VISIBLE);
		// The title and font are applied only when focusedSection is nonzero; otherwise the
		// expanded text keeps its previous content.
		if (state2.focusedSection != 0) {
			holder2.contactsCellExpandedIconText.setText(state2.pendingTitle);
			if (!TextUtils.isEmpty(state2.pendingFontName)) {
				// The asset name is the font name lower-cased in the root locale plus ".ttf",
				// so "Arial" becomes arial.ttf.
				Typeface createFromAsset = Typeface.createFromAsset(state2.context.getAssets(), state2.pendingFontName.toLowerCase(Locale.ROOT) + ".ttf");
				holder2.contactsCellExpandedIconText.setTypeface(createFromAsset);
			}
		}
		holder2.contactsCellIconText.setVisibility(View.GONE);
		// The no-argument Handler posts to the calling thread's looper, which for a click is the
		// UI thread.
		new Handler().postDelayed(new ListUpdateRunnable(state2, i, j, holder2), 100);
	}
}
