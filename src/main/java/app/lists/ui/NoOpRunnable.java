/*
 * Shared Runnable whose run does nothing, for callers that require one.
 */
package app.lists.ui;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
