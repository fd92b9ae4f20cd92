package app.menu.model;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.igen.spectrum.ui.listheader.ListIconType;

import java.sql.Timestamp;

/**
 * Callbacks raised by menu and carousel views toward their host. The isContainer and input flags
 * are passed through unchanged, so the host decides what they mean.
 */
public interface ActionListener {

    /**
     * Starts the icon pick for the row at (section, row): the crop for an image type, the icon
     * picker for a font type.
     */
    void pickRowIcon(int section, int row, ListIconType type,
                     RoundedImageView icon,
                     RoundedImageView imageView, TextView fontText, CircleView circleIcon);

    void onPositionChanged(int newPos, int oldPos);

    void onTemplateSelected(String name, boolean isContainer);

    void onCarouselOpened(String name, String prevCarouselName, boolean input);

    void onTemplateAction(String name, String viewName, String action, boolean isContainer);

    void onBoundsChanged(int left, int top, int right, int bottom);

    void onTextAction(String text, String viewName, String action, boolean isContainer);

    void onShareAction(String text, String viewName, boolean isShare);

    /**
     * Single entry point for both taps and long presses, told apart by isLongClick.
     */
    void onItemClicked(boolean isLongClick, View view, Timestamp date, int position);
}
