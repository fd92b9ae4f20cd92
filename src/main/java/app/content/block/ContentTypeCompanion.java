/*
 * Empty companion holder whose constructor ignores its marker argument and keeps no state.
 */
package app.content.block;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContentTypeCompanion {
   public ContentTypeCompanion(DefaultConstructorMarker marker) {
   }
}
