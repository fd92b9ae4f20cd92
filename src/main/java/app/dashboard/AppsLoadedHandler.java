/*
 * Callback that receives a Boolean saying whether the app list loaded. On failure it shows a long
 * toast, and in either case it stops the owning dashboard fragment's pull-to-refresh spinner if
 * the fragment still has a view. Extending Lambda and implementing Function1 lets Kotlin code call
 * it as a one-argument function.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.igen.spectrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppsLoadedHandler extends Lambda implements Function1 {
    public final DashboardFragment owner;

    public AppsLoadedHandler(DashboardFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object loaded) {
        // Unboxes the argument before delegating, so a non-Boolean argument throws
        // ClassCastException.
        return this.invoke(((Boolean)loaded).booleanValue());
    }

    public final Object invoke(boolean loaded) {
        if (!loaded) {
            Toast.makeText(this.owner.context, "Failed to fetching Apps!", Toast.LENGTH_LONG).show();
        }

        // getView() returns null while the fragment has no view, and then the spinner lookup and
        // reset are skipped.
        View rootView = this.owner.getView();
        SwipeRefreshLayout refreshLayout;
        if (rootView == null) {
            refreshLayout = null;
        } else {
            refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_container);
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        return Unit.INSTANCE;
    }
}
