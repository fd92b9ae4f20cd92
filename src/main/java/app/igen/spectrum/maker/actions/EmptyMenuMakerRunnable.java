/*
 * Provides a Runnable whose run does nothing, with one shared instance for callers that need a
 * Runnable but no action.
 */
package app.igen.spectrum.maker.actions;

/*
* Runnable that does nothing
*/

public final class EmptyMenuMakerRunnable implements Runnable {

    public static final EmptyMenuMakerRunnable instance =  new EmptyMenuMakerRunnable();

    public EmptyMenuMakerRunnable() { }

    @Override
    public final void run() {
    }
}
