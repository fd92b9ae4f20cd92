// Stand-in for the Google Maps SDK's binder proxy base (play-services-maps, internal): a proxy
// over a remote maps service interface, named by its descriptor.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getDescriptor() {
        return descriptor;
    }
}
