/*
 * Click handler for the dashboard's floating menu items. It first closes the menu with animation,
 * then chooses an action by the view's tag, which holds the item's icon drawable id. Subscribe
 * swaps a SubscriptionController into the subscription container and adds it to the back stack at
 * once. Edit, share, preview, services and analytics each post a runnable on the fragment's
 * handler after a delay. A tag that matches no item does nothing beyond closing the menu.
 */
package app.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.alert.sheet.FragmentCommitRunnable;
import app.alert.sheet.LoaderFragment;
import com.github.clans.fab.FloatingActionMenu;
import app.igen.spectrum.R;
import app.igen.spectrum.data.SubscriptionController;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MenuItemClickListener implements View.OnClickListener {
    public final DashboardFragment host;

    public MenuItemClickListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.host;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        FloatingActionMenu floatingActionMenu = dashboardFragment.floatingMenu;
        // The menu is set during dashboard setup; a click before that throws the
        // uninitialized-property error.
        if (floatingActionMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
            throw null;
        }
        floatingActionMenu.close(true);
        Object tag = view.getTag();
        // areEqual compares by value, so an Integer tag holding the drawable id matches even when
        // it is a different boxed object.
        if (Intrinsics.areEqual(tag, R.drawable.ic_floating_subscribe)) {
            SubscriptionController subscriptionController = new SubscriptionController();
            FragmentManager fragmentManager = dashboardFragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "requireActivity().suppor\u2026anager.beginTransaction()");
            beginTransaction.replace(R.id.subscription_container, subscriptionController);
            // Because of the back-stack entry, pressing back removes the subscription screen
            // again.
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        } else {
            // Edit and preview fill these three locals and share the single post at the end;
            // share, services and analytics post and return on their own.
            int delay;
            Handler handler;
            Runnable runnable;
            if (Intrinsics.areEqual(tag, R.drawable.ic_floating_edit)) {
                // Edit waits 400 ms; share, services and analytics wait 300 ms; preview waits 1400
                // ms.
                delay = 400;
                handler = dashboardFragment.handler;
                runnable = new LaunchMakerRunnable(dashboardFragment, view);
            } else if (Intrinsics.areEqual(tag, R.drawable.ic_floating_share)) {
                dashboardFragment.handler.postDelayed(new ShareAppRunnable(dashboardFragment), 300);
                return;
            } else if (Intrinsics.areEqual(tag, R.drawable.ic_floating_preview)) {
                FragmentActivity requireActivity = dashboardFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FragmentManager fragmentManager = dashboardFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                Intrinsics.checkNotNullParameter(requireActivity, "context");
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                Intrinsics.checkNotNullParameter(requireActivity, "mContext");
                Intrinsics.checkNotNullParameter(fragmentManager, "mFragmentManager");
                // The loading dialog is built now and handed to DelayedLoadTask, which runs once
                // the 1400 ms delay has passed.
                LoaderFragment loadingDialog = LoaderFragment.builder(requireActivity, fragmentManager).build();
                delay = 1400;
                handler = dashboardFragment.handler;
                runnable = new DelayedLoadTask(loadingDialog, dashboardFragment);
            } else if (Intrinsics.areEqual(tag, R.drawable.ic_floating_services)) {
                dashboardFragment.handler.postDelayed(new LoginUrlRunnable(dashboardFragment), 300);
                return;
            } else if (Intrinsics.areEqual(tag, R.drawable.ic_floating_analytics)) {
                dashboardFragment.handler.postDelayed(new ChartUrlRunnable(dashboardFragment), 300);
                return;
            } else {
                return;
            }
            handler.postDelayed(runnable, (long) delay);
        }
    }
}
