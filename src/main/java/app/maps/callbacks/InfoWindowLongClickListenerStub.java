package app.maps.callbacks;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.igen.spectrum.maps.MapsFragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import h.c.b.b.h.k.l_2;
import h.c.b.b.i.r_2;

/**
 * Long-press handler for an info window. It drops the pressed marker from markerList, acts on
 * routeLine when one exists, and refreshes the done button.
 */
public abstract class InfoWindowLongClickListenerStub extends h.c.b.b.h.k.e_2 implements IInterface {
    public InfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    public final boolean K(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        l_2 markerDelegate = h.c.b.b.h.k.k_2.T(data.readStrongBinder());
        h.c.b.b.i.c listener = ((r_2) this).h;
        h.c.b.b.i.l.e_2 marker = new h.c.b.b.i.l.e_2(markerDelegate);
        MapsFragment fragment = (MapsFragment) listener;
        try {
            // Remote failures are rethrown unchecked as RuntimeRemoteException, so the reply is
            // not written and later steps are skipped.
            h.c.b.b.h.k.a proxy = (h.c.b.b.h.k.j_2) marker.a;
            proxy.a0(12, proxy.T());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            h.c.b.b.h.k.a proxy = (h.c.b.b.h.k.j_2) marker.a;
            proxy.a0(1, proxy.T());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        fragment.markerList.remove(marker);
        h.c.b.b.i.l.h_2 routeLine = fragment.routeLine;
        // This step is skipped when the fragment holds no routeLine.
        if (routeLine != null) {
            try {
                h.c.b.b.h.k.a proxy = (h.c.b.b.h.k.b) routeLine.a;
                proxy.a0(1, proxy.T());
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Runs after markerList shrinks, so updateDoneButton sees the reduced list.
        fragment.updateDoneButton();
        reply.writeNoException();
        return true;
    }
}
