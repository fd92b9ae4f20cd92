/*
 * An empty holder, used as the Companion value of SwipeDirection.
 */
package app.alert.sheet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectionDefaults {
    public DirectionDefaults(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
