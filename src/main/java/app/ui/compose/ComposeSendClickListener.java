/*
 * Send handler for the dial fragment. When the done button is enabled it writes the typed number
 * and the shared link's template under "number" and "_class" into the shared template data map,
 * then submits the link with the title input and an OpenMakerFallbackAction. When the button is
 * disabled it shows a missing-fields dialog instead.
 */
package app.ui.compose;

import android.content.Context;
import android.view.View;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSendClickListener implements View.OnClickListener {
    public final DialActionFragment fragment;

    public ComposeSendClickListener(DialActionFragment dialActionFragment) {
        this.fragment = dialActionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialActionFragment dialActionFragment = this.fragment;
        DialActionFragment.Companion companion = DialActionFragment.companion;
        Intrinsics.checkNotNullParameter(dialActionFragment, "this$0");
        // The done button's enabled state is the only check of the inputs here; nothing else is
        // validated before writing.
        if (dialActionFragment.getBinding().doneButton.isEnabled()) {
            ManifestController.Companion companion2 = ManifestController.Companion;
            TemplateData templateData = companion2.getShared().getTemplateData();
            Map<String, Object> map = templateData == null ? null : templateData.getMap();
            // A missing template data object or map throws NullPointerException before anything is
            // written.
            Intrinsics.checkNotNull(map);
            map.put("number", dialActionFragment.getBinding().numberInput.getText().toString());
            Link link = companion2.getShared().getLink();
            String template = link == null ? null : link.getTemplate();
            // If the link or its template is null this throws after "number" has already been put
            // into the map.
            Intrinsics.checkNotNull(template);
            map.put("_class", template);
            LinkSubmitHelper linkSubmitHelper = LinkSubmitHelper.getInstance();
            Context requireContext = dialActionFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The title comes from titleInput at click time; OpenMakerFallbackAction is handed to
            // submitLink as its callback.
            linkSubmitHelper.submitLink(requireContext, dialActionFragment.getBinding().titleInput.getText().toString(), new OpenMakerFallbackAction(dialActionFragment));
            return;
        }
        // The fragment's context must be non-null here, or the dialog path throws; the Ok button
        // with a null listener only dismisses the dialog.
        Context context = dialActionFragment.context;
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        builder.setTitle("MISSING FIELDS");
        builder.setMessage("Please fill all required fields.");
        builder.setPositiveButton("Ok", null);
        builder.show();
    }
}
