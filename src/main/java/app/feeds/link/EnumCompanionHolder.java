/*
 * Stateless holder created once as LinkType.Companion; its marker argument is ignored.
 */
package app.feeds.link;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnumCompanionHolder {
    public EnumCompanionHolder(DefaultConstructorMarker marker) {
    }
}
