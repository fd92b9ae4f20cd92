/*
 * BackClickListener passes this as the completion action of the Done button's shrink animation.
 * invoke clears the selection through the host's creation callbacks, which must be non-null by
 * then, and returns Unit.
 */
package app.media.v2;

import app.action.TemplateViewCallbacks;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs when the back animation has finished.

public final class StopMediaAction extends Lambda implements Function0 {

    public final MediaVideoTemplate host;
    @Override

    public Object invoke() {

        TemplateViewCallbacks templateViewCallbacks = this.host.creation;
        Objects.requireNonNull(templateViewCallbacks);
        templateViewCallbacks.clearSelection();
        return Unit.INSTANCE;
    }
    public StopMediaAction(MediaVideoTemplate mediaVideoTemplate) {
        super(0);
        this.host = mediaVideoTemplate;
    }
}
