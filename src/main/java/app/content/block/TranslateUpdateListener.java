package app.content.block;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ContentBlock's parcel creator: reads the fields in the order writeToParcel writes them (type
 * name, title, message, block title, block subtitle, block description).
 */
public final class TranslateUpdateListener implements Parcelable.Creator<ContentBlock> {
    @Override
    public ContentBlock createFromParcel(Parcel parcel) {
        return new ContentBlock(ContentType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public ContentBlock[] newArray(int size) {
        return new ContentBlock[size];
    }
}
