/*
 * Wraps a Binder handle with the UI-settings delegate interface name and passes both to the base
 * class constructor.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.zza;

public final class UiSettingsProxy extends zza implements IInterface {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
