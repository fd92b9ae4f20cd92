/*
 * Stateless holder created once by PromoType; its constructor ignores the marker argument.
 */
package app.promo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromoTypeCompanion {

    public PromoTypeCompanion (DefaultConstructorMarker marker) {
    }
}
