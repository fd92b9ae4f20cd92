/*
 * Holds a media type and three display strings for a media template, with value equality, a
 * readable toString and Parcelable support. writeToParcel writes the type by enum name and then
 * title, placeholder and message, and MediaTemplateParamsCreator reads them back in that same
 * order.
 */
package app.media.v2;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MediaTemplateParams implements Parcelable {
    public MediaType mediaType;
    public String title;
    public String placeholder;
    public String message;

    public MediaTemplateParams(MediaType mediaType, String title, String placeholder, String message) {

        this.mediaType = mediaType;
        this.title = title;
        this.placeholder = placeholder;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaTemplateParams)) {
            return false;
        } else {
            MediaTemplateParams params = (MediaTemplateParams)other;
            // Enum constants are singletons, so reference comparison is enough for the type. The
            // strings use null-tolerant equality.
            if (this.mediaType != params.mediaType) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, params.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.placeholder, params.placeholder)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, params.message);
            }
        }
    }

    @Override
    public int hashCode() {
        // Every field that equals compares feeds the hash, so equal objects hash equally. The
        // type, title and placeholder go through accumulateHash with factor 31, and message is
        // added last.
        int mediaTypeHash = this.mediaType.hashCode();
        int titleHash = AnimationValueHelper.accumulateHash(this.title, mediaTypeHash  * 31 , 31);
        int placeholderHash = AnimationValueHelper.accumulateHash(this.placeholder, titleHash, 31);
        int messageHash = this.message.hashCode();
        return placeholderHash + messageHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = AnimationValueHelper.newBuilder("MediaTemplateParams(mediaType=");
        builder.append(this.mediaType);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", placeholder=");
        builder.append(this.placeholder);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel( Parcel out, int flag) {

        // Writing the name rather than the ordinal lets MediaType.valueOf restore the constant
        // even if the constants are reordered.
        out.writeString(this.mediaType.name());
        out.writeString(this.title);
        out.writeString(this.placeholder);
        out.writeString(this.message);
    }

    public static final Creator CREATOR = (Creator)(new MediaTemplateParamsCreator());
}
