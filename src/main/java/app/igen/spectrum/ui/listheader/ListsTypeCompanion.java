/*
 * Stateless companion holder for ListsType; its constructor ignores its marker argument.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListsTypeCompanion {

    public ListsTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
