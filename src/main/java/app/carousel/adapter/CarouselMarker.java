package app.carousel.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no state; the marker argument is ignored.
 */
public final class CarouselMarker {

    public CarouselMarker(DefaultConstructorMarker marker) {
    }
}
