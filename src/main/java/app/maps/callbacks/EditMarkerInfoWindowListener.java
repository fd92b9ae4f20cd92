/*
 * On an info-window click, inflates the map dialog layout, fills its two text fields from the
 * marker's title and snippet, and shows an alert whose Ok button hands the marker and the inflated
 * view to MapsDialogConfirmListener. The fragment supplies the context for both the inflater and
 * the dialog, and the theme color for the buttons.
 */
package app.maps.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.maps.MapsDialogConfirmListener;
import app.igen.spectrum.maps.MapsFragment;

import com.google.android.material.textfield.TextInputEditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info-window click handler. It opens a dialog for editing the marker's title and snippet.
 */
public class EditMarkerInfoWindowListener implements GoogleMap.OnInfoWindowClickListener {
    public final MapsFragment fragment;

    public EditMarkerInfoWindowListener(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        MapsFragment fragment = this.fragment;
        // Show the marker's title and snippet in an editable dialog
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.map_dialog, null);
        ((TextInputEditText) view.findViewById(R.id.dialog_title)).setText(String.valueOf(marker.getTitle()));
        ((TextInputEditText) view.findViewById(R.id.dialog_subTitle)).setText(String.valueOf(marker.getSnippet()));
        // String.valueOf turns a null title or snippet into the literal text "null" in the fields
        // above.
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setTitle("Location Details").setView(view)
                .setPositiveButton("Ok", new MapsDialogConfirmListener(marker, view)).setNegativeButton("Cancel", null).show();
        // -1 and -2 are AlertDialog's positive and negative button ids; getButton is only called
        // after show(), which is when the buttons exist, and a background of 0 makes them
        // transparent.
        dialog.getButton(-1).setBackgroundColor(0);
        dialog.getButton(-1).setTextColor(fragment.themeColor);
        dialog.getButton(-2).setBackgroundColor(0);
        dialog.getButton(-2).setTextColor(fragment.themeColor);
    }
}
