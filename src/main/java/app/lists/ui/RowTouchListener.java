/*
 * Touch listener for a product row of the list cell adapter. On every event it records the raw Y
 * in lastTouchY. Touch-down stores index and kind into scrollOffsetB and scrollOffsetA. Touch-up
 * hides the product editor of the previously expanded cell. It then saves through saveProductEdits
 * if editing is on, or opens editing for this row and fills the editors if not. Every event is
 * consumed by returning true.
 */
package app.lists.ui;

import android.view.MotionEvent;
import android.view.View;

import app.igen.spectrum.R;

public final class RowTouchListener implements View.OnTouchListener {
    public final ListCellAdapter target;
    public final int index;
    /**
     * When editing opens, kind becomes focusedSection and index becomes focusedRow.
     */
    public final int kind;
    public final CellViewHolder holder;

    public RowTouchListener(ListCellAdapter target, int i, int i2, CellViewHolder cellViewHolder) {
        this.target = target;
        this.index = i;
        this.kind = i2;
        this.holder = cellViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListCellAdapter listCellAdapter = this.target;
        int i = this.index;
        int i2 = this.kind;
        CellViewHolder cellViewHolder = this.holder;
        listCellAdapter.lastTouchY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                View view2 = listCellAdapter.expandedView;
                if (view2 != null) {
                    view2.findViewById(R.id.list_products_cell_editText_container).setVisibility(View.GONE);
                }
                if (listCellAdapter.isEditing) {
                    // Saves with the focusedSection and focusedRow stored when editing opened,
                    // using this holder and isUI false.
                    listCellAdapter.saveProductEdits(cellViewHolder, listCellAdapter.focusedSection, listCellAdapter.focusedRow, false);
                } else {
                    listCellAdapter.isEditing = true;
                    listCellAdapter.focusedSection = i2;
                    listCellAdapter.focusedRow = i;
                    listCellAdapter.restorePending = true;
                    // The product image stays hidden while the editor is open.
                    cellViewHolder.productsCellImage.setVisibility(View.INVISIBLE);
                    // Reports this row and kind, then the adapter's pendingRow and pendingSection
                    // in that order.
                    listCellAdapter.eventHandler.onBoundsChanged(i, i2, listCellAdapter.pendingRow, listCellAdapter.pendingSection);
                    // The displayed title is captured before the branch. For a nonzero kind it
                    // becomes originalName, and the editors are prefilled from the displayed
                    // texts. For kind 0, all originals and editors start empty.
                    listCellAdapter.originalCategory = cellViewHolder.productsCellTextView.getText().toString();
                    if (i2 != 0) {
                        listCellAdapter.originalName = listCellAdapter.originalCategory;
                        listCellAdapter.originalDescription = cellViewHolder.productsCellDescTextView.getText().toString();
                        listCellAdapter.originalDetail = cellViewHolder.productButton.getText().toString();
                        cellViewHolder.productsTitleEdit.setText(listCellAdapter.originalName);
                        cellViewHolder.productsDescEdit.setText(listCellAdapter.originalDescription);
                        cellViewHolder.productsDetailDescEdit.setText(listCellAdapter.originalDetail);
                    } else {
                        listCellAdapter.originalName = "";
                        listCellAdapter.originalDescription = "";
                        listCellAdapter.originalDetail = "";
                        cellViewHolder.productsTitleEdit.setText("");
                        cellViewHolder.productsTitleEdit.setText("");
                        cellViewHolder.productsDescEdit.setText("");
                        cellViewHolder.productsDetailDescEdit.setText("");
                    }
                    // The three edit containers are shown only after the editors have been filled.
                    cellViewHolder.productsEditContainer.setVisibility(View.VISIBLE);
                    cellViewHolder.productDoneContainer.setVisibility(View.VISIBLE);
                    cellViewHolder.productEditImageContainer.setVisibility(View.VISIBLE);
                    listCellAdapter.expandedView = cellViewHolder.root;
                }
            }
        } else {
            // Touch-down only stores index and kind; nothing else changes until touch-up.
            listCellAdapter.scrollOffsetB = i;
            listCellAdapter.scrollOffsetA = i2;
        }
        return true;
    }
}
