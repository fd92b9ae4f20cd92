package app.igen.spectrum.maker.actions;

/**
 * End action of the reveal overlay's fade; the overlay simply stays shown.
 */
public final class RevealEndAction implements Runnable {
    public static final RevealEndAction INSTANCE = new RevealEndAction();

    @Override
    public final void run() {
    }
}
