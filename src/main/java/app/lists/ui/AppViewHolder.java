/*
 * Holds the views of one app_cell row, found once under the root view when the holder is created.
 * Each lookup goes through a Kotlin null check, so a layout that lacks one of the five ids fails
 * at construction rather than at bind time. AppsAdapter fills these fields while binding, and
 * AppIconClickListener reaches the same views through itemView.
 */
package app.lists.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteButton;
    public View rootView;
    public final ImageView iconView;
    public final View publishStatusView;
    public final TextView titleView;
    public final ImageView iconShadowView;

    public AppViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // rootView is the view given to the superclass, so it is the same object as itemView.
        this.rootView = view;
        // The parameter variable is reused to hold each lookup result, so from here on it no
        // longer points at the root; the later lookups must go through rootView.
        view = view.findViewById(R.id.dashboard_app_title);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.dashboard_app_title)");
        this.titleView = (TextView) view;
        view = this.rootView.findViewById(R.id.dashboard_app_icon_shadow);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.dashboard_app_icon_shadow)");
        this.iconShadowView = (ImageView) view;
        view = this.rootView.findViewById(R.id.dashboard_app_icon);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.dashboard_app_icon)");
        this.iconView = (ImageView) view;
        view = this.rootView.findViewById(R.id.app_publish_status);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.app_publish_status)");
        // Kept as a plain View because AppsAdapter only sets its background.
        this.publishStatusView = view;
        view = this.rootView.findViewById(R.id.app_delete);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.app_delete)");
        this.deleteButton = (ImageView) view;
    }
}
