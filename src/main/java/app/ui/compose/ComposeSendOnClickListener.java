/*
 * Send handler for the compose fragment. When ComposeTextWatcher has marked the input ready, it
 * fills the shared template data map with fields chosen by the action type (SMS, email or
 * WhatsApp), adds the link template under "_class", and submits with the title field and a
 * LaunchMakerAction. When not ready it shows a missing-fields dialog whose Ok button runs
 * ShowKeyboardDialogListener.
 */
package app.ui.compose;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ComposeSendOnClickListener implements View.OnClickListener {
    public final ComposeFragment fragment;
    public final View view;

    public ComposeSendOnClickListener(ComposeFragment composeFragment, View view) {
        this.fragment = composeFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComposeFragment composeFragment = this.fragment;
        View view2 = this.view;
        ComposeFragment.Companion companion = ComposeFragment.Companion;
        Intrinsics.checkNotNullParameter(composeFragment, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        // isInitialized is true only while the watched field holds more than one character, as set
        // by ComposeTextWatcher.
        if (composeFragment.isInitialized) {
            ManifestController.Companion companion2 = ManifestController.Companion;
            TemplateData templateData = companion2.getShared().getTemplateData();
            Map<String, Object> map = templateData == null ? null : templateData.getMap();
            Intrinsics.checkNotNull(map);
            ActionTemplateParam params = composeFragment.params;
            ActionType type = params == null ? null : params.type;
            // case index from the compiler's enum switch map, -1 when no type is set
            int branch = type == null ? -1 : type == ActionType.ACTION_SMS ? 1 : type == ActionType.ACTION_EMAIL ? 2 : type == ActionType.ACTION_WHATSAPP ? 3 : -1;
            // SMS takes branch 1, email branch 2, WhatsApp branch 3; any other type, or no type,
            // adds no type-specific entries but still falls through to set "_class" and submit.
            if (branch != 1) {
                if (branch != 2) {
                    if (branch == 3) {
                        map.put("url", AnimationValueHelper.builderOf("https://api.whatsapp.com/send?phone=").append((Object) ((EditText) view2.findViewById(R.id.action_compose_to_msg_editText)).getText()).append("&text=").append((Object) ((EditText) view2.findViewById(R.id.editText2)).getText()).toString());
                    }
                } else {
                    // Innermost call takes the to field with key "to" and the cc id, its result
                    // goes with key "cc" and the subject id, and the view that returns supplies
                    // the "subject" text.
                    map.put("subject", ((EditText) AnimationValueHelper.putTextAndFind((EditText) AnimationValueHelper.putTextAndFind((EditText) view2.findViewById(R.id.action_compose_to_editText), map, "to", view2, R.id.action_compose_cc_editText), map, "cc", view2, R.id.action_compose_subject_editText)).getText().toString());
                }
            } else {
                // The recipient field goes with key "number" and the editText2 id; the returned
                // view's text is stored under "sms".
                map.put("sms", ((EditText) AnimationValueHelper.putTextAndFind((EditText) view2.findViewById(R.id.action_compose_to_msg_editText), map, "number", view2, R.id.editText2)).getText().toString());
            }
            Link link = companion2.getShared().getLink();
            String template = link == null ? null : link.getTemplate();
            // A null link or template throws here after the type-specific entries are already in
            // the map.
            Intrinsics.checkNotNull(template);
            map.put("_class", template);
            LinkSubmitHelper linkSubmitHelper = LinkSubmitHelper.getInstance();
            Context context = composeFragment.context;
            Intrinsics.checkNotNull(context);
            // The title is read from action_compose_temp_edit_text_title at click time and
            // LaunchMakerAction is passed to submitLink as its callback.
            linkSubmitHelper.submitLink(context, ((EditText) view2.findViewById(R.id.action_compose_temp_edit_text_title)).getText().toString(), new LaunchMakerAction(composeFragment));
            return;
        }
        Context context2 = composeFragment.context;
        Intrinsics.checkNotNull(context2);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context2, 0);
        builder.setTitle("MISSING FIELDS");
        builder.setMessage("Please fill all required fields.");
        // Pressing Ok runs ShowKeyboardDialogListener with the fragment rather than only closing
        // the dialog.
        builder.setPositiveButton("Ok", new ShowKeyboardDialogListener(composeFragment));
        builder.show();
    }
}
