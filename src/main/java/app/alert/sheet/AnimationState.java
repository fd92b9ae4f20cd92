/*
 * The phases of CrossfadeDrawable: just started, paused between fades, or fading.
 */
package app.alert.sheet;

public enum AnimationState {
    STARTING,
    PAUSED,
    RUNNING;
}
