package app.igen.spectrum.ui.listheader;

import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Style with no avatar. The name is "none" when mask bit 1 is set, otherwise the passed name.
 */
public final class NoneImageType extends ListIconType {
    public String name;

    // Bit 1 of mask sets the name "none".
    public NoneImageType(String name, int mask) {
        super(null);
        String name2 = (mask & 1) != 0 ? "none" : name;
        this.name = name2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneImageType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) ((NoneImageType) obj).name)) {
            return false;
        }
        return true;
    }

    /**
     * A null name hashes to 0, consistent with equals.
     */
    public int hashCode() {
        String str = this.name;
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        StringBuilder builder = AnimationValueHelper.F("None(name=");
        builder.append(this.name);
        builder.append(')');
        return builder.toString();
    }

    public NoneImageType() {
        this((String) null, 1);
    }
}
