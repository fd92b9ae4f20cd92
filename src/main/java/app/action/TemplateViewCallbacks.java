/*
 * Contract for a template view host: clear the selection, handle an item chosen with its view,
 * name and fragment, and reload content.
 */
package app.action;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface TemplateViewCallbacks {
    void clearSelection();

    void onItemSelected(View view, String name, Fragment fragment);

    void reloadContent();
}
