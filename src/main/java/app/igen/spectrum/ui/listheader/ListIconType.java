/*
 * Abstract base of the avatar and icon styles; its constructor ignores its marker argument, so
 * subclasses pass null.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListIconType {
    public ListIconType(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
