/*
 * Handles a tap on a product cell's image button. For any avatar type other than a font icon, it
 * passes the cell's top image, blurred top image, expanded icon text, holder and highlight views
 * to the adapter's showImageOptions. For a font icon, it hides the keyboard and hides the icon
 * text, cell image and top image. It then posts a ScheduledUpdateRunnable with the same row,
 * column and holder to run 100 ms later.
 */
package app.lists.ui;

import android.os.Handler;
import android.view.View;

import app.igen.spectrum.ui.listheader.FontIconType;

public final class ButtonClickListener implements View.OnClickListener {
    public final ListCellAdapter presenter;
    public final int row;
    public final int column;
    public final CellViewHolder views;

    public ButtonClickListener(ListCellAdapter listCellAdapter, int i, int i2, CellViewHolder cellViewHolder) {
        this.presenter = listCellAdapter;
        this.row = i;
        this.column = i2;
        this.views = cellViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ListCellAdapter listCellAdapter = this.presenter;
        int i = this.row;
        int i2 = this.column;
        CellViewHolder cellViewHolder = this.views;
        // Compared with a fresh FontIconType through equals, so the branch depends on that type's
        // equals and not on object identity.
        if (!listCellAdapter.avatarType.equals(new FontIconType())) {
            listCellAdapter.showImageOptions(i, i2, v, cellViewHolder.productTopImage, cellViewHolder.productTopBlurImage, cellViewHolder.productsCellExpandedIconText, cellViewHolder, cellViewHolder.productCellHighlight);
            return;
        }
        listCellAdapter.hideKeyboard(v);
        cellViewHolder.productsCellIconText.setVisibility(View.GONE);
        cellViewHolder.productsCellImage.setVisibility(View.GONE);
        cellViewHolder.productTopImage.setVisibility(View.GONE);
        // A Handler built with no arguments uses the calling thread's Looper, so this click must
        // arrive on a looper thread such as the UI thread. The update is delayed 100 ms.
        new Handler().postDelayed(new ScheduledUpdateRunnable(listCellAdapter, i, i2, cellViewHolder), 100);
    }
}
