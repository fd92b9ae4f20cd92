/*
 * Receives the sheet's chosen index as an Integer. Only for 0 does it ask the adapter's
 * eventHandler to pick an icon for the captured cell, passing the adapter's avatarType, both image
 * views, the label and the holder's highlight view.
 */
package app.lists.ui;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Handles the "CHOOSE IMAGE" / "REMOVE" action sheet: receives an Integer result and starts the
 * icon pick for cell (section, row).
 */
public final class IconOptionsSheetCallback implements Function1 {

    public final ListCellAdapter state;

    public final int section;
    public final int row;
    public final RoundedImageView avatar;
    public final RoundedImageView thumbnail;
    public final TextView label;
    public final CellViewHolder holder;

	public IconOptionsSheetCallback(ListCellAdapter state, int section, int row, RoundedImageView avatar, RoundedImageView thumbnail, TextView label, CellViewHolder holder) {
		this.state = state;
		this.section = section;
		this.row = row;
		this.avatar = avatar;
		this.thumbnail = thumbnail;
		this.label = label;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object obj) {
		ListCellAdapter state2 = state;
		int i = section;
		int j = row;
		RoundedImageView avatarView = avatar;
		RoundedImageView thumbnailView = thumbnail;
		TextView labelView = label;
		CellViewHolder holder2 = holder;
		Integer number = (Integer) obj;
		Objects.requireNonNull(state2);

		// A null result or any other index does nothing, and invoke returns null in every case.
		if (number != null && number.intValue() == 0) {
			state2.eventHandler.pickRowIcon(i, j, state2.avatarType, avatarView, thumbnailView, labelView, holder2.contactCellHighlight);
		}

		return null;
	}
}
