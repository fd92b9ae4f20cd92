/*
 * Rebuilds the dashboard's floating action menu for the app at one position. It is invoked with a
 * Boolean that it ignores. It colours the menu button from the shared manifest, tints every
 * floating icon, and picks a six-item or five-item label-to-icon map from the app's status colour,
 * storing that map on the fragment. When the app's icon view is absent or not visible, it replaces
 * the menu's buttons with ones built from the map. It then posts a FloatingMenuOpener to toggle
 * the menu 50 ms later.
 */
package app.dashboard;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import app.igen.spectrum.R;
import app.igen.spectrum.data.AppList;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.UserApps;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabMenuSetup extends Lambda implements Function1 {
    public final DashboardFragment owner;
    public final int position;
    public final ImageView iconView;

    public FabMenuSetup(DashboardFragment dashboardFragment, int i, ImageView imageView) {
        super(1);
        this.owner = dashboardFragment;
        this.position = i;
        this.iconView = imageView;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // floatingMenu must be initialised before this runs; otherwise the Kotlin
        // uninitialised-property exception is thrown.
        FloatingActionMenu floatingActionMenu = this.owner.floatingMenu;
        if (floatingActionMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
            throw null;
        }
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        floatingActionMenu.setMenuButtonColorNormal(Color.parseColor(manifest == null ? null : manifest.getHex_color_schema()));
        // All seven icons are tinted, including those the chosen map leaves out.
        this.owner.tintDrawable(R.drawable.ic_floating_analytics);
        this.owner.tintDrawable(R.drawable.ic_floating_preview);
        this.owner.tintDrawable(R.drawable.ic_floating_services);
        this.owner.tintDrawable(R.drawable.ic_floating_share);
        this.owner.tintDrawable(R.drawable.ic_floating_edit);
        this.owner.tintDrawable(R.drawable.ic_floating_subscribe);
        this.owner.tintDrawable(R.drawable.ic_floating_set_icon);
        DashboardFragment dashboardFragment = this.owner;
        // The position must name an existing app; a null result fails the not-null check.
        UserApps userApps = AppList.Companion.getSharedData().getApp(this.position);
        Intrinsics.checkNotNull(userApps);
        Map menuItems;
        // Apps whose status colour equals this exact string get analyze and services entries, and
        // any other status gets subscribe instead, so the map has 6 or 5 entries. PreviewLauncher
        // depends on that size and launches the preview only for the five-entry map.
        if (Intrinsics.areEqual(userApps.getStatusHexColor(), "#04bf14")) {
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair<>(this.owner.getString(R.string.analyze), Integer.valueOf(R.drawable.ic_floating_analytics));
            pairs[1] = new Pair<>(this.owner.getString(R.string.preview), Integer.valueOf(R.drawable.ic_floating_preview));
            pairs[2] = new Pair<>(this.owner.getString(R.string.change_icon), Integer.valueOf(R.drawable.ic_floating_set_icon));
            pairs[3] = new Pair<>(this.owner.getString(R.string.services), Integer.valueOf(R.drawable.ic_floating_services));
            pairs[4] = new Pair<>(this.owner.getString(R.string.share), Integer.valueOf(R.drawable.ic_floating_share));
            pairs[5] = new Pair<>(this.owner.getString(R.string.edit), Integer.valueOf(R.drawable.ic_floating_edit));
            // mapOf keeps insertion order, which becomes the order of the menu buttons.
            menuItems = MapsKt.mapOf(pairs);
        } else {
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair<>(this.owner.getString(R.string.subscribe), Integer.valueOf(R.drawable.ic_floating_subscribe));
            pairs[1] = new Pair<>(this.owner.getString(R.string.preview), Integer.valueOf(R.drawable.ic_floating_preview));
            pairs[2] = new Pair<>(this.owner.getString(R.string.change_icon), Integer.valueOf(R.drawable.ic_floating_set_icon));
            pairs[3] = new Pair<>(this.owner.getString(R.string.share), Integer.valueOf(R.drawable.ic_floating_share));
            pairs[4] = new Pair<>(this.owner.getString(R.string.edit), Integer.valueOf(R.drawable.ic_floating_edit));
            menuItems = MapsKt.mapOf(pairs);
        }
        dashboardFragment.languageIndices = menuItems;
        ImageView imageView = this.iconView;
        // A visible icon view leaves the existing buttons untouched, although the new map is still
        // stored on the fragment.
        boolean iconVisible = imageView != null && imageView.getVisibility() == View.VISIBLE;
        if (!iconVisible) {
            DashboardFragment dashboardFragment2 = this.owner;
            FloatingActionMenu menu = dashboardFragment2.floatingMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
                throw null;
            }
            // The menu is closed before its buttons are swapped, so it is collapsed while the
            // buttons change.
            menu.close(true);
            // Remove the previous menu items before adding the new ones
            menu.removeAllMenuButtons();
            for (Map.Entry<String, Integer> entry : dashboardFragment2.languageIndices.entrySet()) {
                String key = entry.getKey();
                int iconRes = ((Number) entry.getValue()).intValue();
                FloatingActionButton menuItem = new FloatingActionButton(dashboardFragment2.getActivity());
                menuItem.setButtonSize(1);
                menuItem.setLabelText(key);
                // The tag holds the drawable id, which gives the shared headerClickListener a
                // value for each button besides its label.
                menuItem.setTag(Integer.valueOf(iconRes));
                menuItem.setImageResource(iconRes);
                FloatingActionMenu menu2 = dashboardFragment2.floatingMenu;
                if (menu2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
                    throw null;
                }
                menu2.addMenuButton(menuItem);
                menuItem.setOnClickListener(dashboardFragment2.headerClickListener);
            }
            DashboardFragment dashboardFragment3 = this.owner;
            dashboardFragment3.handler.postDelayed(new FloatingMenuOpener(dashboardFragment3), 50L);
        }
        return Unit.INSTANCE;
    }
}
