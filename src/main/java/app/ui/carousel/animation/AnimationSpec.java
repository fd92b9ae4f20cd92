/*
 * Marker type for carousel animation settings such as ZoomAnimationConfig; it declares no members.
 */
package app.ui.carousel.animation;

public abstract interface AnimationSpec {}
