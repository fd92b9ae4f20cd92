package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy over a remote binder for map UI settings, built at map ready.
 */
public final class UiSettingsProxy extends h.c.b.b.h.k.a implements IInterface {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
