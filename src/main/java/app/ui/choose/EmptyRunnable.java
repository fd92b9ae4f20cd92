/*
 * Shared Runnable that does nothing, for places that require one.
 */
package app.ui.choose;

public final class EmptyRunnable implements Runnable {
    public final static EmptyRunnable instance = new EmptyRunnable();

    public final void run() {}

}
