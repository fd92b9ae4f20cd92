/*
 * A one-argument Kotlin function that applies a row icon style, chosen by a mode number, to one
 * ListCellAdapter row using the captured title, images and dot view. Modes 1 and 2 go through
 * showGalleryOptions with a square or circle image type, and mode 0 goes through
 * eventHandler.pickRowIcon with the font type. The type that was applied is then stored in
 * avatarType. A null argument or any other number changes nothing, and both return paths give
 * null.
 */
package app.lists.ui;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.ui.listheader.CircleImageType;
import app.igen.spectrum.ui.listheader.FontIconType;
import app.igen.spectrum.ui.listheader.ListIconType;
import app.igen.spectrum.ui.listheader.SquareImageType;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class ViewModeListener implements Function1 {
    public final ListCellAdapter presenter;

    public final TextView titleView;

    /**
     * modeId and groupId become the first two arguments of whichever showGalleryOptions or
     * pickRowIcon call the mode selects.
     */
    public final int modeId;

    public final int groupId;

    /**
     * These views are handed on unchanged, in the order left image, right image, title, dot, to
     * whichever method the mode selects.
     */
    public final RoundedImageView leftImage;

    public final RoundedImageView rightImage;

    public final CircleView dotView;

    public ViewModeListener(ListCellAdapter listCellAdapter, TextView textView, int modeId, int groupId, RoundedImageView leftImage, RoundedImageView rightImage, CircleView dotView) {
        this.presenter = listCellAdapter;
        this.titleView = textView;
        this.modeId = modeId;
        this.groupId = groupId;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.dotView = dotView;
    }

    @Override
    public final Object invoke(Object object) {
        ListIconType iconType;
        // An argument that is not an Integer throws ClassCastException here; null passes and is
        // ignored below.
        Integer selectedMode = (Integer) object;
        ListCellAdapter listCellAdapter = this.presenter;
        TextView textView = this.titleView;
        int modeId = this.modeId;
        int groupId = this.groupId;
        RoundedImageView leftImageView = this.leftImage;
        RoundedImageView rightImageView = this.rightImage;
        CircleView circleView = this.dotView;
        Objects.requireNonNull(listCellAdapter);
        // avatarType is written only for modes 0 to 2, so null or an unknown mode such as 3 leaves
        // the previous type in place.
        if (selectedMode != null) {
            int mode = selectedMode;
            if (mode != 0) {
                // Mode 1 maps to SquareImageType and mode 2 to CircleImageType.
                if (mode != 1) {
                    if (mode != 2) {
                        return null;
                    }
                    listCellAdapter.showGalleryOptions(modeId, groupId, new CircleImageType(), leftImageView, rightImageView, textView, circleView);
                    iconType = new CircleImageType();
                } else {
                    listCellAdapter.showGalleryOptions(modeId, groupId, new SquareImageType(), leftImageView, rightImageView, textView, circleView);
                    iconType = new SquareImageType();
                }
            } else {
                // Only the font mode makes the title visible (0 is View.VISIBLE). It also goes
                // through eventHandler.pickRowIcon instead of showGalleryOptions.
                textView.setVisibility(View.VISIBLE);
                listCellAdapter.eventHandler.pickRowIcon(modeId, groupId, new FontIconType(), leftImageView, rightImageView, textView, circleView);
                iconType = new FontIconType();
            }
            // Written after the view update, so avatarType names the last mode that was applied.
            listCellAdapter.avatarType = iconType;
        }
        return null;
    }
}
