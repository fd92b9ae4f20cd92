/*
 * On click, fills the shared template data map with the content block's values, marks the shared
 * link as not empty, and submits the link, with OpenMakerAction as the action that opens the maker
 * screen. The map and the link both come from ManifestController's shared instance, so these
 * writes go into shared state rather than local copies.
 */
package app.content.block;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import app.action.LinkSubmitHelper;

import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SaveTemplateClickListener implements View.OnClickListener {
    public final ContentBlockFragment fragment;
    public final View view;

    public SaveTemplateClickListener(View view2, ContentBlockFragment contentBlockFragment) {
        this.view = view2;
        this.fragment = contentBlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        View view3 = this.view;
        ContentBlockFragment contentBlockFragment = this.fragment;
        ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
        Intrinsics.checkNotNullParameter(view3, "$view");
        Intrinsics.checkNotNullParameter(contentBlockFragment, "this$0");
        ManifestController.Companion companion2 = ManifestController.Companion;
        // If the template data or its map is missing, the check below throws before any key is
        // written.
        TemplateData templateData = companion2.getShared().getTemplateData();
        String template = null;
        Map<String, Object> map = null;
        if (templateData != null) {
            map = templateData.getMap();
        }
        Intrinsics.checkNotNull(map);
        // The title comes from the block's title field and the body from the fragment's body;
        // video_id, search, subtitle, header and name get fixed values.
        map.put("video_id", "");
        AnimationValueHelper.putEditTextValue((EditText) view3.findViewById(R.id.content_block_title), map, "title");
        Boolean bool = Boolean.FALSE;
        map.put("search", bool);
        map.put("subtitle", "Subtitle goes in here");
        map.put("header", "");
        map.put("body", contentBlockFragment.body);
        map.put("name", bool);
        Link link = companion2.getShared().getLink();
        if (link != null) {
            template = link.getTemplate();
        }
        // A missing link or template throws here, after the map has already been partly filled.
        Intrinsics.checkNotNull(template);
        map.put("_class", template);
        // The link is looked up again, and setEmpty(false) runs only if it is present.
        Link link2 = companion2.getShared().getLink();
        if (link2 != null) {
            link2.setEmpty(false);
        }
        LinkSubmitHelper linkSubmitHelper = LinkSubmitHelper.getInstance();
        LinkSubmitHelper linkSubmitHelper2 = LinkSubmitHelper.getInstance();
        // hostContext must be set before submission, or this throws.
        Context context = contentBlockFragment.hostContext;
        Intrinsics.checkNotNull(context);
        // The submitted title comes from content_temp_edit_text_title, which is a different field
        // from the block title used for the map; MakerActivity opens through OpenMakerAction.
        linkSubmitHelper2.submitLink(context, ((EditText) view3.findViewById(R.id.content_temp_edit_text_title)).getText().toString(), new OpenMakerAction(contentBlockFragment));
    }
}
