/*
 * Rebuilds ActionTemplateParam from a parcel by reading the presence flag, the optional enum name,
 * then title and message, matching writeToParcel.
 */
package app.ui.compose;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTemplateParamCreator implements Parcelable.Creator<ActionTemplateParam> {
    @Override // android.os.Parcelable.Creator
    public ActionTemplateParam createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Arguments evaluate left to right, so the flag is read first and the name only when the
        // flag is non-zero; an unknown name makes valueOf throw IllegalArgumentException.
        return new ActionTemplateParam(parcel.readInt() == 0 ? null : ActionType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public ActionTemplateParam[] newArray(int i) {
        return new ActionTemplateParam[i];
    }
}
