/*
 * Companion placeholder for MapsType; its constructor ignores its argument and keeps no state.
 */
package app.igen.spectrum.maps;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapsTypeDefaults {
    public MapsTypeDefaults(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
