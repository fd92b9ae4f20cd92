/*
 * Parcelable value holding a map template's type, message and title. The three-argument
 * constructor rejects nulls, and the mask constructor blanks message or title before delegating to
 * it. writeToParcel and MapsTemplateParamsCreator must agree on field order: type as its enum
 * name, then message, then title. equals and hashCode both use all three fields.
 */
package app.igen.spectrum.maps;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MapsTemplateParams implements Parcelable {
    public static final Parcelable.Creator<MapsTemplateParams> CREATOR = new MapsTemplateParamsCreator();
    public MapsType mapsType;
    public String message;
    public String title;

    public MapsTemplateParams(MapsType mapsType, String message, String title) {
        Intrinsics.checkNotNullParameter(mapsType, "mapsType");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        this.mapsType = mapsType;
        this.message = message;
        this.title = title;
    }

    // bits 2 and 4 of the mask replace message and title with an empty string
    public MapsTemplateParams(MapsType mapsType, String message, String title, int mask) {
        // For example, mask 6 blanks both fields and mask 2 only the message; any other bits are
        // ignored.
        this(mapsType, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? "" : title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapsTemplateParams)) {
            return false;
        }
        MapsTemplateParams mapsTemplateParams = (MapsTemplateParams) obj;
        // mapsType is compared by identity, which is exact for enum constants; message and title
        // go through areEqual.
        if (this.mapsType != mapsTemplateParams.mapsType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, mapsTemplateParams.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, mapsTemplateParams.title);
    }

    @Override
    public int hashCode() {
        // Built from title, message and mapsType, the same fields equals compares, with the type's
        // hash multiplied by 31 first.
        return this.title.hashCode() + AnimationValueHelper.R(this.message, this.mapsType.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder F = AnimationValueHelper.F("MapsTemplateParams(mapsType=");
        F.append(this.mapsType);
        F.append(", message=");
        F.append(this.message);
        F.append(", title=");
        F.append(this.title);
        F.append(')');
        return F.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The type is written by name rather than ordinal, so a parceled value still resolves if
        // constants are reordered.
        parcel.writeString(this.mapsType.name());
        parcel.writeString(this.message);
        parcel.writeString(this.title);
    }
}
