/*
 * Kotlin one-argument callback that receives the option index chosen in an action sheet. For index
 * 0 or 1, it forwards the fixed section, row, icon type, two rounded images, text view and circle
 * view to the adapter's eventHandler.pickRowIcon. These values are stored once in the constructor,
 * and every invoke passes them on unchanged.
 */
package app.lists.ui;

import android.widget.TextView;

import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.igen.spectrum.ui.listheader.ListIconType;

import kotlin.jvm.functions.Function1;

/**
 * Handles the "CHOOSE FROM GALLERY" / "TAKE PHOTO" action sheet. Section, row, views and icon type
 * are fixed when the callback is created.
 */
public final class PhotoSourceSheetCallback implements Function1 {
    public final ListCellAdapter owner;
    public final int section;
    public final int row;
    public final ListIconType type;
    /**
     * These views are handed to pickRowIcon as they are, with the first image before the second.
     */
    public final RoundedImageView firstImage;
    public final RoundedImageView secondImage;
    public final TextView textView;
    public final CircleView circle;

    public PhotoSourceSheetCallback(ListCellAdapter listCellAdapter, int i, int i2, ListIconType listIconType, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, TextView textView, CircleView circleView) {
        this.owner = listCellAdapter;
        this.section = i;
        this.row = i2;
        this.type = listIconType;
        this.firstImage = roundedImageView;
        this.secondImage = roundedImageView2;
        this.textView = textView;
        this.circle = circleView;
    }

    @Override
    public final Object invoke(Object obj) {
        ListCellAdapter listCellAdapter = this.owner;
        int i = this.section;
        int i2 = this.row;
        ListIconType listIconType = this.type;
        RoundedImageView roundedImageView = this.firstImage;
        RoundedImageView roundedImageView2 = this.secondImage;
        TextView textView = this.textView;
        CircleView circleView = this.circle;
        // The argument is cast to Integer and unboxed. A non-Integer throws ClassCastException,
        // and null throws NullPointerException.
        int intValue = (Integer) obj;
        // Only results 0 and 1 start the row-icon pick. Every other value is ignored.
        if (intValue == 0 || intValue == 1) {
            // The index itself is not forwarded, so both accepted values produce the same
            // pickRowIcon call.
            listCellAdapter.eventHandler.pickRowIcon(i, i2, listIconType, roundedImageView, roundedImageView2, textView, circleView);
        }
        // The callback returns null rather than Unit.
        return null;
    }
}
