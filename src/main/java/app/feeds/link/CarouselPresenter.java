/*
 * Rebuilds a WebViewTemplateParam from a Parcel by reading its fields strictly in sequence, so
 * this order must match the writer's or every later value shifts.
 */
package app.feeds.link;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewTemplateParam's CREATOR: reads the fields in writeToParcel's order.
 */
public final class CarouselPresenter implements Parcelable.Creator<WebViewTemplateParam> {
    @Override // android.os.Parcelable.Creator
    public WebViewTemplateParam createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String tutorialUrl = parcel.readString();
        // Enum.valueOf throws if the name is null or matches no LinkType.
        LinkType type = LinkType.valueOf(parcel.readString());
        String tutorialId = parcel.readString();
        String placeholder = parcel.readString();
        String message = parcel.readString();
        String title = parcel.readString();
        String prefillText = parcel.readString();
        String preUrl = parcel.readString();
        String buttonTitle = parcel.readString();
        String url = parcel.readString();
        // A flag int comes before the image: 0 means null, otherwise the next int is the id.
        Integer image = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // Arguments are evaluated left to right, so these last reads keep parcel order; a nonzero
        // int means true.
        return new WebViewTemplateParam(tutorialUrl, type, tutorialId, placeholder, message, title, prefillText, preUrl, buttonTitle, url, image, parcel.readString(), parcel.readInt() != 0, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public WebViewTemplateParam[] newArray(int i) {
        return new WebViewTemplateParam[i];
    }
}
