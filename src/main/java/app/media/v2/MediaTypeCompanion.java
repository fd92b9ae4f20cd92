/*
 * MediaType keeps one instance of this stateless, method-less class in a static field.
 */
package app.media.v2;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Companion object of MediaType.
public final class MediaTypeCompanion {

    public MediaTypeCompanion( DefaultConstructorMarker marker) {
    }
}
