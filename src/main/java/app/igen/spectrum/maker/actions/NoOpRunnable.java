/*
 * Shared Runnable whose run does nothing, for callers that must pass a Runnable but have no work
 * to do.
 */
package app.igen.spectrum.maker.actions;

public final class NoOpRunnable implements Runnable {
   public static final NoOpRunnable INSTANCE = new NoOpRunnable();

   @Override
   public final void run() {
   }
}
