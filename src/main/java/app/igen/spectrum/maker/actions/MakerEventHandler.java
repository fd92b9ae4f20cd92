/*
 * Stateless activity-result callback shared through INSTANCE. It casts each incoming value to
 * ActivityResult and reads the result code.
 */
package app.igen.spectrum.maker.actions;

public final class MakerEventHandler implements androidx.activity.result.ActivityResultCallback {
    public static final app.igen.spectrum.maker.actions.MakerEventHandler INSTANCE = new app.igen.spectrum.maker.actions.MakerEventHandler();

    public final void onActivityResult(Object value) {
        // A value of any other type fails this cast with ClassCastException.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        int resultCode = result.getResultCode();
    }
}
