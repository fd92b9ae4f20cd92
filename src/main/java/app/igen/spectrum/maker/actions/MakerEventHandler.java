package app.igen.spectrum.maker.actions;

public final class MakerEventHandler implements f.a.r.c {
    /**
     * Single shared instance; it holds no state.
     */
    public static final app.igen.spectrum.maker.actions.MakerEventHandler INSTANCE = new app.igen.spectrum.maker.actions.MakerEventHandler();

    public final void a(Object value) {
        f.a.r.b result = (f.a.r.b) value;
        int resultCode = result.h_4;
    }
}
