package app.alert.sheet;

/**
 * Listener notified by a JoinButton when its animation ends.
 */
public interface JoinButtonCallback {
}
