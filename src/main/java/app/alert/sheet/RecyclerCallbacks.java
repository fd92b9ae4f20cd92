package app.alert.sheet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives signals notifying of a view having been bound, and of an item having been selected by the user.
 */
public interface RecyclerCallbacks {
    /**
     * Both methods identify the item by its position alone.
     */
    void onAppSwiped(int position, RecyclerView.ViewHolder holder);

    void onPositionChanged(int position);
}
