/*
 * Handles a click on the done button, either by submitting the edited template or by showing a
 * missing-fields dialog. The enabled state is read from the button's alpha, which the text
 * watchers set. Submitting puts the code or URL, a fixed type and the current link's template into
 * the shared template data map. It then marks the link as not empty and calls submitLink with the
 * title text and a LaunchMakerAction that opens the maker screen.
 */
package app.igen.spectrum.more;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import app.action.LinkSubmitHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final View view;
    public final BarCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        BarCodeFragment barCodeFragment = this.fragment;
        BarCodeFragment.BarCodeFactory barCodeFactory = BarCodeFragment.factory;
        // Only an exact alpha of 1.0 counts as enabled. The 0.6 set for short or bare input leads
        // to the dialog at the end.
        if (((MaterialButton) view2.findViewById(R.id.btn_action_Done)).getAlpha() == 1.0f) {
            ManifestController.Companion companion = ManifestController.Companion;
            TemplateData templateData = companion.getShared().getTemplateData();
            Map<String, Object> map = templateData != null ? templateData.getMap() : null;
            // Throws if there is no shared template data or its map is null.
            Intrinsics.checkNotNull(map);
            MoreType moreType = null;
            MoreData moreData = barCodeFragment.params;
            if (moreData != null) {
                moreType = moreData.moreType;
            }
            if (moreType != null) {
                // Maps barcode to 1 and QR code to 2. A counter maps to 0, so neither a code nor a
                // url entry is written, and a null type skips this block entirely.
                int i = moreType == MoreType.BARCODE ? 1 : moreType == MoreType.QRCODE ? 2 : 0;
                if (i != 1) {
                    if (i == 2) {
                        map.put("url", ((EditText) view2.findViewById(R.id.more_top_edit_text)).getText().toString());
                    }
                } else {
                    // The code is stored without any whitespace
                    String obj = ((EditText) view2.findViewById(R.id.editText)).getText().toString();
                    // \s matches spaces, tabs and line breaks, so "12 34\t56" becomes "123456".
                    // The barcode is read from the formatted editText, while the URL comes from
                    // the top edit text.
                    Pattern compile = Pattern.compile("\\s");
                    String replaceAll = compile.matcher(obj).replaceAll("");
                    map.put("code", replaceAll);
                }
            }
            map.put("type", "normal");
            Link link = companion.getShared().getLink();
            String template = null;
            if (link != null) {
                template = link.getTemplate();
            }
            // Throws if there is no current link or it has no template.
            Intrinsics.checkNotNull(template);
            map.put("_class", template);
            Link currentLink = companion.getShared().getLink();
            if (currentLink != null) {
                currentLink.setEmpty(false);
            }
            LinkSubmitHelper instance = LinkSubmitHelper.Companion;
            LinkSubmitHelper submitHelper = LinkSubmitHelper.getInstance();
            Context context = barCodeFragment.context;
            Intrinsics.checkNotNull(context);
            // The link title comes from its own title field, and LaunchMakerAction is passed as
            // the callback for the submit.
            submitHelper.submitLink(context, ((EditText) view2.findViewById(R.id.more_temp_edit_text_title)).getText().toString(), new LaunchMakerAction(barCodeFragment));
            return;
        }
        Context context = barCodeFragment.context;
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        builder.setTitle("MISSING FIELDS");
        builder.setMessage("Please fill all required fields.");
        builder.setPositiveButton("Ok", null);
        builder.show();
    }

    public SubmitClickListener(View view, BarCodeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
