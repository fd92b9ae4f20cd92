package app.igen.spectrum.maps;

import android.content.DialogInterface;
import android.os.RemoteException;
import android.view.View;

import app.igen.spectrum.R;

import com.google.android.material.textfield.TextInputEditText;

import h.c.b.b.h.k.j_2;
import h.c.b.b.i.l.Marker;
import h.c.b.b.i.l.RuntimeRemoteException;

/**
 * Dialog confirm handler that copies the dialog's title and subtitle fields onto the marker.
 */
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
        // A null marker skips all three updates, so confirming then has no effect.
        if (marker != null) {
            // If a field's text is null, String.valueOf stores the literal "null".
            marker.e(String.valueOf(((TextInputEditText) view.findViewById(R.id.dialog_title)).getText()));
        }
        if (marker != null) {
            marker.d(String.valueOf(((TextInputEditText) view.findViewById(R.id.dialog_subTitle)).getText()));
        }
        if (marker != null) {
            // A RemoteException from the marker call is rethrown as RuntimeRemoteException, which
            // the caller sees as unchecked.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((j_2) marker.a).a0(11, ((j_2) marker.a).T());
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
