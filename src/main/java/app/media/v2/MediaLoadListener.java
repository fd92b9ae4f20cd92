/*
 * On the view's first global layout, looks up the MEDIA template keyed by the host params' media
 * type value and takes its thumbnail string. It then unregisters itself and passes the view and
 * thumbnail to UiUtils.onViewUpdated along with the host's creation callbacks.
 */
package app.media.v2;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.action.TemplateViewCallbacks;
import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;

import java.util.Objects;

// After the first layout pass, applies the media template that matches the current media type.

public final class MediaLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MediaVideoTemplate host;
    public final View view;

    @Override
    public void onGlobalLayout() {

        String template = TemplateCatalog.helper
                .getTemplate(CategoryKind.MEDIA, (this.host.params == null ? null : this.host.params.mediaType).value).thumbnail;

        // Removing itself here stops the template from being reapplied on every later layout pass.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        TemplateViewCallbacks it = this.host.creation;
        Objects.requireNonNull(it);
        UiUtils.onViewUpdated(it, this.view, template);

    }
    public MediaLoadListener(MediaVideoTemplate mediaVideoTemplate, View view) {

        this.host = mediaVideoTemplate;
        this.view = view;
    }
}
