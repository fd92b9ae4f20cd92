/*
 * Zero-argument Kotlin function that asks the fragment's TemplateViewCallbacks to reload content,
 * then returns Unit.
 */
package app.igen.spectrum.ui.listheader;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetViewAction extends Lambda implements Function0 {
    public final ListTemplateFragment listTemplate;

    public ResetViewAction(ListTemplateFragment listTemplateFragment) {
        super(0);
        this.listTemplate = listTemplateFragment;
    }

    public Object invoke() {
        TemplateViewCallbacks templateViewCallbacks = this.listTemplate.callbacks;
        // callbacks is read when the function is invoked. If it is null, nothing is reloaded and
        // Unit is still returned.
        if (templateViewCallbacks != null) {
            templateViewCallbacks.reloadContent();
        }
        return Unit.INSTANCE;
    }
}
