/*
 * Turns the activity's current selection into a template choice. It maps the selected position
 * within the selected category to a visible template and finds that template's index in the
 * category. It then records the category ordinal and template index with the shared
 * ManifestController and runs a TemplateLauncher for that index. selectedPosition must be set and
 * the template must be found, or a null check fails before anything is recorded.
 */
package app.action;

import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.templates.TemplateSelectionActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectTemplateAction extends Lambda implements Function0 {
    public final TemplateSelectionActivity activity;

    public SelectTemplateAction(TemplateSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        TemplateSelectionActivity activity = this.activity;
        Integer categoryIndex = activity.selectedPosition;
        Intrinsics.checkNotNull(categoryIndex);
        // The position counts only the visible templates, so it is converted to the template's
        // index in the whole category on the next line.
        ThumbnailItem thumbnail = TemplateCatalog.helper.getVisibleTemplate(activity.selectedCategory, categoryIndex);
        Integer templateIndex = TemplateCatalog.helper.indexOf(activity.selectedCategory, thumbnail.thumbnail);
        LinkSubmitHelper defaultInstance = LinkSubmitHelper.Companion;
        LinkSubmitHelper model = LinkSubmitHelper.getInstance();
        int ordinal = activity.selectedCategory.ordinal();
        Intrinsics.checkNotNull(templateIndex);
        int categoryOrdinal = ordinal;
        TemplateLauncher dataLoaded = new TemplateLauncher(this.activity, templateIndex);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(this.activity, "activity");
        Intrinsics.checkNotNullParameter(dataLoaded, "dataLoaded");
        ManifestController.Companion companion = ManifestController.Companion;
        // The category is recorded before the template, and both are recorded before the launcher
        // runs.
        companion.getShared().categorySelected(categoryOrdinal);
        companion.getShared().templateSelected(templateIndex);
        dataLoaded.invoke();
        return Unit.INSTANCE;
    }
}
