/*
 * Submit button handler that packs the placed markers into the fragment's parameters and saves
 * them. Each click starts from a fresh JsonObject and turns the map type into a case number.
 * Markers are then written under numbered keys for cases 1 to 3, or under end and origin for cases
 * 4 and 5. An empty marker list shows the missing-marker dialog instead of saving, and a null type
 * returns with neither.
 */
package app.igen.spectrum.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MapsSubmitClickListener implements View.OnClickListener {
    public final MapsFragment fragment;

    public MapsSubmitClickListener(MapsFragment mapsFragment) {
        this.fragment = mapsFragment;
    }

    @Override
    public final void onClick(View view) {
        MapsFragment mapsFragment = this.fragment;
        MapsFragment.Factory factory = MapsFragment.factory;
        Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
        mapsFragment.parameters = new JsonObject();
        MapsTemplateParams mapsTemplateParams = mapsFragment.config;
        MapsType mapsType;
        if (mapsTemplateParams == null) {
            mapsType = null;
        } else {
            mapsType = mapsTemplateParams.mapsType;
        }
        // case number from the switch mapping, -1 when no type is set
        int mappedType;
        if (mapsType == null) {
            mappedType = -1;
        } else {
            // By ordinal: LOCATION 1, ROUTE 4, MAP 2, ACTION_MAP 3, ACTION_ROUTE 5.
            mappedType = new int[]{1, 4, 2, 3, 5}[mapsType.ordinal()];
        }
        int i = 0;
        // The table is indexed by ordinal, so reordering or adding MapsType constants changes
        // which branch runs or overruns the table; -1 falls through to the early return.
        if (mappedType != 1 && mappedType != 2 && mappedType != 3) {
            if (mappedType != 4 && mappedType != 5) {
                return;
            }
            if (!mapsFragment.markerList.isEmpty()) {
                Iterator<Marker> iterator = mapsFragment.markerList.iterator();
                while (iterator.hasNext()) {
                    int i2 = i + 1;
                    Marker marker = iterator.next();
                    // The first marker in the list is written as end and the second as origin; a
                    // third or later marker is walked past but not written.
                    if (i == 0) {
                        mapsFragment.putMarkerParams("end", marker);
                    } else if (i == 1) {
                        mapsFragment.putMarkerParams("origin", marker);
                    }
                    i = i2;
                }
                mapsFragment.saveLocation();
                return;
            }
        } else if (!mapsFragment.markerList.isEmpty()) {
            // Keys run "0", "1", "2" and so on in list order, one per marker.
            for (Marker marker : mapsFragment.markerList) {
                mapsFragment.putMarkerParams(String.valueOf(i), marker);
                i++;
            }
            mapsFragment.saveLocation();
            return;
        }
        mapsFragment.showMissingMarkerDialog();
    }
}
