/*
 * Reacts to an alert sheet's extra buttons for one list entry; the bottom button and dismissal are
 * ignored. Button 0 casts the owner's callback to CellRenderer and asks it to render the icon at
 * index with the owner's avatarType into the captured image views, label and circle.
 */
package app.lists.ui;

import android.widget.TextView;

import app.alert.sheet.AlertFragment;
import app.igen.spectrum.ui.listheader.CellRenderer;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public class OtherButtonListener implements AlertFragment.AlertListener {

    public final NonSectionListAdapter owner;

    public final int index;
    public final RoundedImageView imageView;
    public final RoundedImageView secondImageView;
    public final TextView label;
    public final CircleView circle;

    public OtherButtonListener(NonSectionListAdapter owner, int index, RoundedImageView imageView, RoundedImageView secondImageView, TextView label, CircleView circle) {
        this.owner = owner;
        this.index = index;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.label = label;
        this.circle = circle;
    }

    @Override
    public void onBottomClick(AlertFragment alertFragment) {
    }

    @Override
    public void onDismiss(AlertFragment alertFragment, boolean flag) {
    }

    @Override
    public void onOtherButtonClick(AlertFragment alertFragment, int i) {
        // The cast below throws ClassCastException if callback is not a CellRenderer. Button
        // indexes other than 0 and 1 fall through with no effect.
        if (i == 0) {
            ((CellRenderer) owner.callback).renderIcon(index, owner.avatarType, imageView, secondImageView, label, circle);
        } else if (i == 1) {
            Objects.requireNonNull(owner);

        }
    }
}
