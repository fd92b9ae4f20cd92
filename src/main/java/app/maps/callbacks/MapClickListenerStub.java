package app.maps.callbacks;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.igen.spectrum.maps.MapsFragment;
import app.igen.spectrum.maps.MapsTemplateParams;
import app.igen.spectrum.maps.MapsType;

import h.c.b.b.i.s_2;

public abstract class MapClickListenerStub extends h.c.b.b.h.k.e_2 implements IInterface {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean K(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
        // A leading int of 0 marks an absent LatLng, so addMarker can receive null.
        LatLng latLng = data.readInt() == 0 ? null : creator.createFromParcel(data);
        MapsFragment it = ((s_2) this).h.a;
        MapsFragment.Factory factory = MapsFragment.factory;
        MapsTemplateParams mapsTemplateParams = it.config;
        // A route takes at most two markers; location and map templates take any number
        if ((mapsTemplateParams == null ? null : mapsTemplateParams.mapsType) != MapsType.ROUTE || it.markerList.size() >= 2) {
            MapsTemplateParams mapsTemplateParams2 = it.config;
            if ((mapsTemplateParams2 == null ? null : mapsTemplateParams2.mapsType) == MapsType.LOCATION || (mapsTemplateParams2 != null ? mapsTemplateParams2.mapsType : null) == MapsType.MAP) {
                it.addMarker(latLng);
            }
        } else {
            it.addMarker(latLng);
        }
        reply.writeNoException();
        return true;
    }
}
