/*
 * Uses the Done button's alpha as its enabled flag. At full opacity it writes the entered text as
 * video_id and the shared link's template as _class into the shared template-data map. It then
 * marks the link as non-empty and submits it with the title field's text, and OpenMakerAction is
 * the completion callback. Otherwise it shows a missing-fields dialog.
 */
package app.media.v2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;
import java.util.Objects;

// Done button: stores the entered video id in the template data and submits the link,
// or shows a dialog when the required field is still empty.

public final class DoneClickListener implements View.OnClickListener {
    public final View view;
    public final MediaVideoTemplate host;
    @Override
     public final void onClick(View v) {

        View view = this.view;
        MediaVideoTemplate template = this.host;

        MediaVideoTemplate.MediaFactory mediaFactory = MediaVideoTemplate.factory;

        // MediaTextWatcher sets alpha 1.0 while the text field is non-empty and 0.6 when it is
        // empty, so a dimmed button falls through to the dialog below.
        if (view.findViewById(R.id.btn_media_Done).getAlpha() == 1.0F) {

            Map<String, Object> map = ManifestController.Companion.getShared().getTemplateData().getMap();
            Objects.requireNonNull(map);
            map.put("video_id", ((EditText) view.findViewById(R.id.media_top_edit_text)).getText().toString());


            String _class = ManifestController.Companion.getShared().getLink().getTemplate();
            Objects.requireNonNull(_class);
            map.put("_class", _class);
            Link link = ManifestController.Companion.getShared().getLink();
            if (link != null) {
                link.setEmpty(false);
            }
            LinkSubmitHelper linkSubmitHelper = LinkSubmitHelper.getInstance();
            Context context = template.context;
            Objects.requireNonNull(context);

            OpenMakerAction addAction = new OpenMakerAction(template);

            // The title is read from media_temp_edit_text_title, a different field from the one
            // that gave video_id.
            linkSubmitHelper.submitLink(context, ((EditText) view.findViewById(R.id.media_temp_edit_text_title)).getText().toString(), addAction);
            return;
        }
        // Reached only when Done is dimmed. The Ok button has no listener, so tapping it just
        // dismisses the dialog.
        Context context = template.context;
        Objects.requireNonNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        builder.setTitle("MISSING FIELDS");
        builder.setMessage("Please fill all required fields.");
        builder.setPositiveButton("Ok", null);
        builder.show();
    }

    public DoneClickListener( View view,  MediaVideoTemplate mediaVideoTemplate) {
        this.view = view;
        this.host = mediaVideoTemplate;
    }
}
