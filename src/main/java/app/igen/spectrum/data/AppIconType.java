/*
 * Names three kinds of app icon, each carrying a typeArgs string that starts empty.
 */
package app.igen.spectrum.data;

import kotlin.jvm.internal.Intrinsics;

public enum AppIconType {
    USERDEFINED(""),
    MISSING(""),
    DEFAULT("");

    private String typeArgs;

    AppIconType(String typeArgs) {
        this.typeArgs = typeArgs;
    }

    public final String getTypeArgs() {
        return this.typeArgs;
    }

    /**
     * Enum constants are shared, so a set value is seen by every later reader of that constant.
     */
    public final void setTypeArgs(String typeArgs) {
        Intrinsics.checkNotNullParameter(typeArgs, "<set-?>");
        this.typeArgs = typeArgs;
    }
}
