/*
 * Describes one selectable thumbnail: its font icon, a thumbnail name, an optional image reference
 * built from that name by a caller-supplied mapper, and premium and icon-only flags. The
 * constructor used decides which of these are set.
 */
package app.action;

import app.igen.spectrum.data.FontIcon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailItem {
    public FontIcon fontIcon;
    /**
     * Null only after the icon-only constructor, which never builds an image reference.
     */
    public ImageFileRef image;
    public boolean isPremium;
    public boolean iconOnly;
    public String thumbnail = "";

    /**
     * The image mapper runs right away on thumbnail. isPremium and iconOnly keep their default
     * false.
     */
    public ThumbnailItem(FontIcon fontIcon, String thumbnail, Function1<? super String, String> image) {
        Intrinsics.checkNotNullParameter(fontIcon, "fontIcon");
        Intrinsics.checkNotNullParameter(thumbnail, "thumnail");
        Intrinsics.checkNotNullParameter(image, "image");
        this.fontIcon = fontIcon;
        this.thumbnail = thumbnail;
        // The mapper must return a non-null name, or ImageFileRef's check throws
        // NullPointerException.
        this.image = new ImageFileRef(image.invoke(thumbnail));
    }

    /**
     * Same as the first constructor, except that isPremium is set explicitly.
     */
    public ThumbnailItem(FontIcon fontIcon, String thumbnail, boolean isPremium, Function1<? super String, String> image) {
        Intrinsics.checkNotNullParameter(fontIcon, "fontIcon");
        Intrinsics.checkNotNullParameter(thumbnail, "thumnail");
        Intrinsics.checkNotNullParameter(image, "image");
        this.fontIcon = fontIcon;
        this.thumbnail = thumbnail;
        this.isPremium = isPremium;
        this.image = new ImageFileRef(image.invoke(thumbnail));
    }

    /**
     * Icon-only form: no mapper runs, image stays null and isPremium stays false.
     */
    public ThumbnailItem(FontIcon fontIcon, boolean iconOnly, String thumbnail) {
        Intrinsics.checkNotNullParameter(fontIcon, "fontIcon");
        Intrinsics.checkNotNullParameter(thumbnail, "thumnail");
        this.fontIcon = fontIcon;
        this.iconOnly = iconOnly;
        this.thumbnail = thumbnail;
    }
}
