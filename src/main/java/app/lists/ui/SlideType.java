/*
 * Enumerates the two slide kinds, a video slide and an image slide, in that declaration order.
 */
package app.lists.ui;

public enum SlideType {
    VideoSlide,
    ImageSlide
}
