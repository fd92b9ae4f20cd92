/*
 * Provides one shared Runnable whose run does nothing.
 */
package app.lists.ui;

public final class EmptyRunnable  implements Runnable {
    public static final EmptyRunnable instance = new EmptyRunnable();



    public final void run() {
    }
}
