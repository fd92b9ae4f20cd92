/*
 * Parcelable value object holding an action type, title and message, with equality, hashing and
 * toString over all three fields. writeToParcel stores a presence flag for the type, then its enum
 * name, then title and message; ActionTemplateParamCreator reads them back in that same order, so
 * the two must change together.
 */
package app.ui.compose;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionTemplateParam implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances; it must mirror writeToParcel's
     * field order.
     */
    public static final Parcelable.Creator<ActionTemplateParam> CREATOR = new ActionTemplateParamCreator();
    public String message;
    public String title;
    public ActionType type;

    public ActionTemplateParam(ActionType actionType, String str, String str2) {
        this.type = actionType;
        this.title = str;
        this.message = str2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTemplateParam)) {
            return false;
        }
        ActionTemplateParam actionTemplateParam = (ActionTemplateParam) obj;
        // Enum values are compared by identity; title and message comparisons treat two nulls as
        // equal.
        return this.type == actionTemplateParam.type && Intrinsics.areEqual(this.title, actionTemplateParam.title) && Intrinsics.areEqual(this.message, actionTemplateParam.message);
    }

    public int hashCode() {
        ActionType actionType = this.type;
        // Combines fields with multiplier 31, null fields counting as 0; with all three null the
        // result is (0*31+0)*31+0 = 0.
        int typeHash = (actionType == null ? 0 : actionType.hashCode()) * 31;
        String title = this.title;
        int titleHash = (typeHash + (title == null ? 0 : title.hashCode())) * 31;
        String message = this.message;
        return titleHash + (message != null ? message.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = AnimationValueHelper.builderOf("ActionTemplateParam(type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append((Object) this.title);
        builder.append(", message=");
        builder.append((Object) this.message);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Flag 0 means no type and no name string follows; flag 1 is followed by the enum name,
        // which valueOf resolves on read.
        if (this.type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(this.type.name());
        }
        parcel.writeString(this.title);
        parcel.writeString(this.message);
    }

    /**
     * Bit value 4 in the mask selects the default message: with i = 4 the message becomes ""
     * whatever str2 is, with i = 0 str2 is kept.
     */
    public ActionTemplateParam(ActionType actionType, String str, String str2, int i) {
        this(actionType, str, (i & 4) != 0 ? "" : str2);
    }
}
