/*
 * Wraps a Binder handle with the camera-update factory delegate interface name and passes both to
 * the base class constructor.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.zza;

public final class CameraUpdateFactoryProxy extends zza implements IInterface {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
