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
     * Receives itemCount and position so each cell can be bound differently by its place in the
     * carousel.
     */
    void bindCarouselCell(int itemCount, int position, ListIconType listIcon,
                          RoundedImageView videoThumb,
                          RoundedImageView overlay, TextView label, CircleView indexIcon);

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
