/*
 * Delayed step that asks the host's callback to redraw a cell's icon as a font icon. It passes a
 * new FontIconType, the cell's position, and its top image, blur image, icon text and highlight
 * views. ImageClickListener posts it 100 ms after hiding the cell's image views.
 */
package app.lists.ui;

import android.widget.TextView;

import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.ui.listheader.FontIconType;

public final class DefaultImageRunnable implements Runnable {
    public final NonSectionListAdapter host;
    public final int position;
    public final CellViewHolder binding;

    public DefaultImageRunnable(NonSectionListAdapter host, int position, CellViewHolder binding) {
        this.host = host;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // The callback must be a CellRenderer; any other OptionsCallback makes the later cast
        // throw ClassCastException.
        OptionsCallback callback = this.host.callback;
        int position = this.position;
        FontIconType iconType = new FontIconType();
        RoundedImageView topImage = this.binding.roundedTopImage;
        RoundedImageView blurImage = this.binding.roundedBlurImage;
        TextView iconText = this.binding.listsCellExpandedIconText;
        CircleView highlight = this.binding.listsCellHighlight;
        ((CellRenderer) callback).updateCellIcon(position, iconType, topImage, blurImage, iconText, highlight);
    }
}
