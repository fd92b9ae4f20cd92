/*
 * Provides a one-argument completion that saves the manifest through the shared
 * ManifestController, passing the maker activity.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveManifestAction extends Lambda implements Function1 {

    public final MakerActivity activity;

    public SaveManifestAction(MakerActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null Boolean, or the cast throws before anything is saved.
        final boolean outsideAppClick = (boolean)o;

        ManifestController.Companion.getShared().saveManifest(
                activity
        );

        return Unit.INSTANCE;
    }
}
