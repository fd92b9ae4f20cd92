package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy over a remote binder, tagged with the camera update factory interface name.
 */
public final class CameraUpdateFactoryProxy extends h.c.b.b.h.k.a implements IInterface {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
