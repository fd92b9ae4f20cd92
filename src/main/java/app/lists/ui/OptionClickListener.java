/*
 * Handles option-button clicks from an alert sheet for one list cell by switching the list
 * adapter's avatar type to a font icon, a square image or a circle image. The cell's label, images
 * and badge are captured at construction together with its position. This lets the chosen style be
 * re-applied to that one cell through the adapter's callback.
 */
package app.lists.ui;

import android.view.View;
import android.widget.TextView;

import app.alert.sheet.AlertFragment;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.ui.listheader.CircleImageType;
import app.igen.spectrum.ui.listheader.FontIconType;
import app.igen.spectrum.ui.listheader.SquareImageType;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public class OptionClickListener implements AlertFragment.AlertListener {


    public final NonSectionListAdapter chooser;
    public final TextView label;
    public final int position;
    public final RoundedImageView primaryImage;
    public final RoundedImageView secondaryImage;
    public final CircleView badge;

    @Override
    public void onBottomClick(AlertFragment alert) {

    }

    /**
     * Indexes other than 0 to 3 change nothing.
     */
    @Override
    public void onOtherButtonClick(AlertFragment alert, int index) {
        // index 3 leaves the current avatar type unchanged
        switch (index) {
            // Only this case makes the label visible, and it does not call applyAvatarType here.
            case 0:
                label.setVisibility(View.VISIBLE);
                chooser.avatarType = new FontIconType();
                break;
            case 1:
                // The callback is cast to CellRenderer, so any other callback type raises a
                // ClassCastException.
                chooser.avatarType = new SquareImageType();
                ((CellRenderer) chooser.callback).applyAvatarType(position, chooser.avatarType, primaryImage, secondaryImage, label, badge);
                break;
            case 2:
                chooser.avatarType = new CircleImageType();
                ((CellRenderer) chooser.callback).applyAvatarType(position, chooser.avatarType, primaryImage, secondaryImage, label, badge);
                break;
            case 3:
                // Only checks the adapter reference; a null adapter throws NullPointerException.
                Objects.requireNonNull(chooser);
                break;
        }
    }

    public OptionClickListener(NonSectionListAdapter chooser, TextView label, int position, RoundedImageView primaryImage,
                               RoundedImageView secondaryImage, CircleView badge) {
        this.chooser = chooser;
        this.label = label;
        this.position = position;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.badge = badge;
    }

    @Override
    public void onDismiss(AlertFragment alert, boolean cancel) {

    }
}
