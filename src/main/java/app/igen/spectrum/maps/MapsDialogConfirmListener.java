/*
 * Dialog button handler that copies the dialog's title and subtitle fields into a map marker as
 * its title and snippet, then shows the marker's info window again. A null marker makes the click
 * do nothing, and the pressed button index i is never checked.
 */
package app.igen.spectrum.maps;

import android.content.DialogInterface;
import android.view.View;

import app.igen.spectrum.R;

import com.google.android.material.textfield.TextInputEditText;

import com.google.android.gms.maps.model.Marker;

public final class MapsDialogConfirmListener implements DialogInterface.OnClickListener {
    public final Marker marker;
    public final View dialogView;

    public MapsDialogConfirmListener(Marker marker, View view) {
        this.marker = marker;
        this.dialogView = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Marker marker = this.marker;
        View view = this.dialogView;
        MapsFragment.Factory factory = MapsFragment.factory;
        if (marker != null) {
            // Text is read from the dialog view at click time, so edits made just before pressing
            // the button are included.
            marker.setTitle(String.valueOf(((TextInputEditText) view.findViewById(R.id.dialog_title)).getText()));
        }
        if (marker != null) {
            marker.setSnippet(String.valueOf(((TextInputEditText) view.findViewById(R.id.dialog_subTitle)).getText()));
        }
        if (marker != null) {
            // Shown again so the window reads the new title and snippet.
            marker.showInfoWindow();
        }
    }
}
