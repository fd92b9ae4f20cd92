package app.lists.ui;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Receives an Integer result and redraws the avatar of cell (indexA, indexB).
 */
public final class ImageLoadCallback2 implements Function1 {

    public final ListCellAdapter state;

    public final int indexA;
    public final int indexB;
    public final RoundedImageView avatar;
    public final RoundedImageView thumbnail;
    public final TextView label;
    public final CellViewHolder holder;

	public ImageLoadCallback2(ListCellAdapter state, int indexA, int indexB, RoundedImageView avatar, RoundedImageView thumbnail, TextView label, CellViewHolder holder) {
		this.state = state;
		this.indexA = indexA;
		this.indexB = indexB;
		this.avatar = avatar;
		this.thumbnail = thumbnail;
		this.label = label;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object obj) {
		ListCellAdapter state2 = state;
		int i = indexA;
		int j = indexB;
		RoundedImageView avatarView = avatar;
		RoundedImageView thumbnailView = thumbnail;
		TextView labelView = label;
		CellViewHolder holder2 = holder;
		Integer number = (Integer) obj;
		Objects.requireNonNull(state2);

		// Renders only when the result is exactly 0. Null or any other value leaves the views
		// untouched.
		if (number != null && number.intValue() == 0) {
			state2.eventHandler.pickRowIcon(i, j, state2.avatarType, avatarView, thumbnailView, labelView, holder2.contactCellHighlight);
		}

		// Always returns null, so callers get no value back.
		return null;
	}
}
