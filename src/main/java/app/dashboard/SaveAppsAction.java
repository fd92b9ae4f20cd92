package app.dashboard;

import app.igen.spectrum.data.AppList;

import app.lists.ui.AppsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveAppsAction extends Lambda implements Function1 {
    public final DashboardFragment owner;

    public SaveAppsAction(DashboardFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object loaded) {
        return this.invoke(((Boolean)loaded).booleanValue());
    }

    public final Object invoke(boolean loaded) {
        AppsAdapter adapter;
        if (!loaded) {
            adapter = this.owner.adapter;
            if (adapter != null) {
                // Skipped while the adapter is null, but the save below still runs.
                adapter.setApps(AppList.Companion.getSharedData().getApps());
            }
        }

        DashboardFragment fragment = this.owner;
        fragment.getClass();
        AppList.Companion.getSharedData().save();
        return Unit.INSTANCE;
    }
}
