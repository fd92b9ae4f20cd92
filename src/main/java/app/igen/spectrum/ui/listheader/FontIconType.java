/*
 * Icon style wrapping a single FontIcon, with equality, hash and text output based only on that
 * icon. Mask bit 1, which the no-argument constructor uses, replaces the passed icon with a fresh
 * FontIcon.
 */
package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.data.FontIcon;

import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FontIconType extends ListIconType {
    public FontIcon fontIcon;

    // Bit 1 of mask sets a new empty icon.
    public FontIconType(FontIcon fontIcon, int mask) {
        super(null);
        // Without bit 1 the supplied icon is kept.
        FontIcon fontIcon2 = (mask & 1) != 0 ? new FontIcon(null, null, 3, null) : fontIcon;
        this.fontIcon = fontIcon2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontIconType)) {
            return false;
        }
        // areEqual treats two null icons as equal, which matches the hash of 0 below.
        if (!Intrinsics.areEqual((Object) this.fontIcon, (Object) ((FontIconType) obj).fontIcon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        FontIcon fontIcon2 = this.fontIcon;
        // A null icon hashes to 0.
        if (fontIcon2 == null) {
            return 0;
        }
        return fontIcon2.hashCode();
    }

    public String toString() {
        StringBuilder builder = AnimationValueHelper.F("Icon(fontIcon=");
        builder.append(this.fontIcon);
        builder.append(')');
        return builder.toString();
    }

    public FontIconType() {
        // Mask 1 discards the null and builds the default FontIcon.
        this((FontIcon) null, 1);
    }
}
