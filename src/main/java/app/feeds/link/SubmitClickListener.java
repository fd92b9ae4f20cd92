/*
 * Submit handler. After the fragment's beforeSubmit hook, it writes into the shared template data
 * map the _class key from the shared Link's template. It then writes either account (Instagram,
 * from extractedToken) or url (any other type, from topEditText). Finally it calls submitLink with
 * tempTitleEditText's text and an OpenMakerAction.
 */
package app.feeds.link;

import android.content.Context;
import android.view.View;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SubmitClickListener implements View.OnClickListener {
    public SubmitClickListener(LinkInputFragment linkInputFragment) {
        this.owner = linkInputFragment;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.beforeSubmit();
        ManifestController.Companion companion = ManifestController.Companion;
        TemplateData templateData = companion.getShared().getTemplateData();
        Map<String, Object> in = templateData == null ? null : templateData.getMap();
        // Missing template data or a missing template throws before any key is written.
        Intrinsics.checkNotNull(in);
        Link link = companion.getShared().getLink();
        String template = link == null ? null : link.getTemplate();
        Intrinsics.checkNotNull(template);
        in.put("_class", template);
        LinkType linkType = this.owner.type;
        // An unset type throws after _class has already been put into the map.
        if (linkType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        if (linkType == LinkType.instagram) {
            // The url key is not written in this branch.
            in.put("account", this.owner.extractedToken);
        } else {
            in.put("url", this.owner.getBinding().topEditText.getText().toString());
        }
        Context context = this.owner.context;
        Intrinsics.checkNotNull(context);
        LinkSubmitHelper.getInstance().submitLink(context, this.owner.getBinding().tempTitleEditText.getText().toString(), new OpenMakerAction(this.owner));
    }

    public final LinkInputFragment owner;
}
