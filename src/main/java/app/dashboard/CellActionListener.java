package app.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.igen.spectrum.maker.actions.LayoutType;

/**
 * Callbacks a dashboard grid cell raises to its host for clicks, long clicks and refresh.
 */
public interface CellActionListener {
    void onAppLongClicked(LayoutType layoutType, int i, View view, ImageView imageView, TextView textView);

    void onCellClick(int i, View view);

    void onCellLongClick(int i, View view, ImageView imageView);

    void onRefresh();

    /** A cell is being dragged; hosts that don't care keep the default. */
    default void onItemDragged() {
    }
}
