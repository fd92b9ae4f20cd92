/*
 * Mutable value holder of fourteen public fields: a LinkType, eleven strings, an optional Integer
 * image and an isWeb flag. The main constructor checks five of them for null, and a second
 * constructor takes a bit mask that can swap preUrl for an empty string. equals, hashCode and
 * toString each walk all fourteen fields in constructor order, and writeToParcel flattens them in
 * that order for CREATOR to rebuild. Because the fields are public and mutable, changing one after
 * the instance is placed in a hash-based collection leaves it filed under its old hash.
 */
package app.feeds.link;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTemplateParam implements Parcelable {
    /**
     * Parcelable needs this static CREATOR, and it must read values in exactly the order
     * writeToParcel writes them.
     */
    public static final Creator<WebViewTemplateParam> CREATOR = new CarouselPresenter();
    public String dataType;
    public String buttonTitle;
    /**
     * Optional; in the parcel, null and present values are told apart by a leading 0 or 1.
     */
    public Integer image;
    public String imageName;
    public boolean isWeb;
    public String message;
    public String placeholder;
    public String prefillText;
    public String preUrl;
    public String title;
    public String tutorialId;
    public String tutorialUrl;
    /**
     * Must stay non-null, since hashCode and writeToParcel call methods on it without a null
     * check.
     */
    public LinkType type;
    public String url;

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The five checked parameters (type, placeholder, message, title and preUrl) throw before any
     * field is set; the other eight references may be null.
     */
    public WebViewTemplateParam(String tutorialUrl, LinkType type, String tutorialId, String placeholder, String message, String title, String prefillText, String preUrl, String buttonTitle, String url, Integer image, String imageName, boolean isWeb, String dataType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(preUrl, "preUrl");
        this.tutorialUrl = tutorialUrl;
        this.type = type;
        this.tutorialId = tutorialId;
        this.placeholder = placeholder;
        this.message = message;
        this.title = title;
        this.prefillText = prefillText;
        this.preUrl = preUrl;
        this.buttonTitle = buttonTitle;
        this.url = url;
        this.image = image;
        this.imageName = imageName;
        this.isWeb = isWeb;
        this.dataType = dataType;
    }

    // bit 0x80 of the mask replaces preUrl by an empty string
    public WebViewTemplateParam(String tutorialUrl, LinkType type, String tutorialId, String placeholder, String message, String title, String prefillText, String preUrl, String buttonTitle, String url, Integer image, String imageName, boolean isWeb, String dataType, int mask) {
        // Other bits are ignored: mask 0x81 still gives preUrl "", while mask 0 passes preUrl on,
        // and a null one then fails the main constructor's check.
        this(tutorialUrl, type, tutorialId, placeholder, message, title, prefillText, (mask & 128) != 0 ? "" : preUrl, buttonTitle, url, image, imageName, isWeb, dataType);
    }

    /**
     * Two nulls count as equal through areEqual, type is compared by identity because enum
     * constants are unique, and the first differing field ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewTemplateParam)) {
            return false;
        }
        WebViewTemplateParam webViewTemplateParam = (WebViewTemplateParam) obj;
        if (!Intrinsics.areEqual(this.tutorialUrl, webViewTemplateParam.tutorialUrl)) {
            return false;
        }
        if (this.type != webViewTemplateParam.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tutorialId, webViewTemplateParam.tutorialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, webViewTemplateParam.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, webViewTemplateParam.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, webViewTemplateParam.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefillText, webViewTemplateParam.prefillText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preUrl, webViewTemplateParam.preUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTitle, webViewTemplateParam.buttonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, webViewTemplateParam.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, webViewTemplateParam.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageName, webViewTemplateParam.imageName)) {
            return false;
        }
        if (this.isWeb != webViewTemplateParam.isWeb) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataType, webViewTemplateParam.dataType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String tutorialUrl = this.tutorialUrl;
        // Each nullable field adds 0 when null and its own hashCode otherwise, then the sum is
        // multiplied by 31; int overflow simply wraps.
        int hash = (tutorialUrl == null ? 0 : tutorialUrl.hashCode()) * 31;
        // Enum hashCode is identity based, so the result can differ between processes and should
        // not be stored.
        hash = (this.type.hashCode() + hash) * 31;
        String tutorialId = this.tutorialId;
        hash = (hash + (tutorialId == null ? 0 : tutorialId.hashCode())) * 31;
        // The four strings the constructor requires go through AnimationValueHelper.addHash with
        // the running hash and 31, instead of the inline form.
        hash = AnimationValueHelper.addHash(this.placeholder, hash, 31);
        hash = AnimationValueHelper.addHash(this.message, hash, 31);
        hash = AnimationValueHelper.addHash(this.title, hash, 31);
        String prefillText = this.prefillText;
        hash = (hash + (prefillText == null ? 0 : prefillText.hashCode())) * 31;
        hash = AnimationValueHelper.addHash(this.preUrl, hash, 31);
        String buttonTitle = this.buttonTitle;
        hash = (hash + (buttonTitle == null ? 0 : buttonTitle.hashCode())) * 31;
        String url = this.url;
        hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
        Integer image = this.image;
        hash = (hash + (image == null ? 0 : image.hashCode())) * 31;
        String imageName = this.imageName;
        hash = (hash + (imageName == null ? 0 : imageName.hashCode())) * 31;
        // isWeb adds 1 or 0, so two otherwise equal instances that differ only in isWeb end with
        // hashes 31 apart.
        hash = (hash + (this.isWeb ? 1 : 0)) * 31;
        String dataType = this.dataType;
        return hash + (dataType == null ? 0 : dataType.hashCode());
    }

    /**
     * Lists fields as name=value in constructor order; null fields print as "null", and type
     * prints its constant name.
     */
    public String toString() {
        StringBuilder builder = AnimationValueHelper.builderOf("WebViewTemplateParam(tutorialUrl=");
        builder.append(this.tutorialUrl);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", tutorialId=");
        builder.append(this.tutorialId);
        builder.append(", placeholder=");
        builder.append(this.placeholder);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", prefillText=");
        builder.append(this.prefillText);
        builder.append(", preUrl=");
        builder.append(this.preUrl);
        builder.append(", buttonTitle=");
        builder.append(this.buttonTitle);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", imageName=");
        builder.append(this.imageName);
        builder.append(", isWeb=");
        builder.append(this.isWeb);
        builder.append(", dataType=");
        builder.append(this.dataType);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws on a null parcel before writing anything.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.tutorialUrl);
        // type travels as its name, not its ordinal, so reading it back needs the same constant
        // name, for example through LinkType.valueOf.
        parcel.writeString(this.type.name());
        parcel.writeString(this.tutorialId);
        parcel.writeString(this.placeholder);
        parcel.writeString(this.message);
        parcel.writeString(this.title);
        parcel.writeString(this.prefillText);
        parcel.writeString(this.preUrl);
        parcel.writeString(this.buttonTitle);
        parcel.writeString(this.url);
        Integer num = this.image;
        // A null image writes just 0; image 5 writes 1 then 5, so a reader checks the flag before
        // reading the value.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.imageName);
        parcel.writeInt(this.isWeb ? 1 : 0);
        parcel.writeString(this.dataType);
    }
}
