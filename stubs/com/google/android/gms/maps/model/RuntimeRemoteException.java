// Stand-in for the Google Maps SDK (play-services-maps): a remote failure rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
