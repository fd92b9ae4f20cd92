/*
 * Starts template loading for the container activity and ignores its Boolean argument. It sets the
 * shared loader's static context, section count and progress callback, then calls
 * populateTemplates.
 */
package app.dashboard;

import app.cache.TemplateLoader;
import app.igen.spectrum.dashboard.DashboardContainerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemplateLoadStarter extends Lambda implements Function1 {
    public final DashboardContainerActivity activity;

    public TemplateLoadStarter(DashboardContainerActivity dashboardContainerActivity) {
        super(1);
        this.activity = dashboardContainerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        TemplateLoader instance = TemplateLoader.INSTANCE;
        DashboardContainerActivity activity2 = this.activity;
        // The ProgressCompletionHandler receives each progress report and finishes the progress UI
        // on completion.
        ProgressCompletionHandler progressCompletionHandler = new ProgressCompletionHandler(activity2);
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(progressCompletionHandler, "completion");
        TemplateLoader.context = activity2;
        // The section count is the size of a fixed list of ten names, so selectedIndex is always
        // 10.
        TemplateLoader.selectedIndex = CollectionsKt.listOf(new String[]{"lists", "feeds", "maps", "images", "media", "actions", "promo",
                "services", "content", "more"}).size();
        TemplateLoader.onProgress = progressCompletionHandler;
        // The statics are set before population starts, so the loader reports this run's progress
        // to the new handler.
        instance.populateTemplates();
        return Unit.INSTANCE;
    }
}
