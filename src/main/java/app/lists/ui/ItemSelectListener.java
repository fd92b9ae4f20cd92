/*
 * Callback for a tapped row, receiving an adapter position and the tapped view.
 */
package app.lists.ui;

import android.view.View;

public interface ItemSelectListener {
    void onItemSelected(int position, View view);
}
