/*
 * Three media kinds, each carrying a fixed int value. MediaLoadListener passes that value, not the
 * ordinal, to the template catalog lookup.
 */
package app.media.v2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MediaType {

    MEDIA_YOUTUBE(0),
    MEDIA_VIMEO(1),
    VIDEOSLIDESHOW(2);


    MediaType(int value) {
        this.value = value;
    }
    public int value;

    public static final MediaTypeCompanion companion = new MediaTypeCompanion((DefaultConstructorMarker)null);

}
