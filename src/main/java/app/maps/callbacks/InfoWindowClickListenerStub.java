package app.maps.callbacks;

import android.app.AlertDialog;
import android.os.IInterface;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.maps.MapsDialogConfirmListener;
import app.igen.spectrum.maps.MapsFragment;

import com.google.android.material.textfield.TextInputEditText;

import h.c.b.b.h.k.l_2;
import h.c.b.b.i.q_2;

/**
 * Binder stub for info-window clicks. The interface name given to the superclass identifies which
 * remote callback this stub answers.
 */
public abstract class InfoWindowClickListenerStub extends h.c.b.b.h.k.e_2 implements IInterface {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean K(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false and is left unanswered
        // here.
        if (code != 1) {
            return false;
        }
        l_2 markerDelegate = h.c.b.b.h.k.k_2.T(data.readStrongBinder());
        h.c.b.b.i.b listener = ((q_2) this).h;
        h.c.b.b.i.l.e_2 marker = new h.c.b.b.i.l.e_2(markerDelegate);
        // This cast throws ClassCastException unless the stored listener is a MapsFragment.
        MapsFragment fragment = (MapsFragment) listener;
        // Show the marker's title and snippet in an editable dialog
        View view = LayoutInflater.from(fragment.context).inflate(R.layout.map_dialog, null);
        ((TextInputEditText) view.findViewById(R.id.dialog_title)).setText(String.valueOf(marker.c()));
        ((TextInputEditText) view.findViewById(R.id.dialog_subTitle)).setText(String.valueOf(marker.b()));
        AlertDialog dialog = new AlertDialog.Builder(fragment.context).setTitle("Location Details").setView(view)
                .setPositiveButton("Ok", new MapsDialogConfirmListener(marker, view)).setNegativeButton("Cancel", null).show();
        // -1 and -2 are AlertDialog's positive and negative buttons. They exist only after show(),
        // so styling must follow it. A color of 0 is fully transparent.
        dialog.getButton(-1).setBackgroundColor(0);
        dialog.getButton(-1).setTextColor(fragment.buttonTextColor);
        dialog.getButton(-2).setBackgroundColor(0);
        dialog.getButton(-2).setTextColor(fragment.buttonTextColor);
        reply.writeNoException();
        return true;
    }
}
