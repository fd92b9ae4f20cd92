/*
 * An empty holder kept as MoreType's static companion, with no state or behaviour. Its constructor
 * ignores its argument.
 */
package app.igen.spectrum.more;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoreCompanion {
    public MoreCompanion(DefaultConstructorMarker marker) {
    }
}
