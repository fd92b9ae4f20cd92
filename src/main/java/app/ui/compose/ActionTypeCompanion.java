/*
 * Empty companion holder whose constructor ignores its marker argument.
 */
package app.ui.compose;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionTypeCompanion {
    public ActionTypeCompanion(DefaultConstructorMarker marker) {
    }
}
