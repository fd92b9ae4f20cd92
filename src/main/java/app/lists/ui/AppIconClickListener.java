/*
 * Handles a tap on a dashboard app cell by reporting it to the CellActionListener as a long-click
 * event for a fixed adapter position. AppsAdapter.onBindViewHolder builds one per bind with the
 * position of that moment. At click time it looks up the cell's icon and delete views through the
 * holder, so the listener receives the views the cell currently shows.
 */
package app.lists.ui;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import app.dashboard.CellActionListener;
import com.makeramen.roundedimageview.RoundedImageView;
import kotlin.jvm.internal.Intrinsics;

public final class AppIconClickListener implements View.OnClickListener {
    public final CellActionListener listener;

    public final int position;

    public final AppViewHolder holder;

    public AppIconClickListener(CellActionListener cellActionListener, int position, AppViewHolder appViewHolder) {
        this.listener = cellActionListener;
        this.position = position;
        this.holder = appViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CellActionListener cellActionListener = this.listener;
        int position = this.position;
        AppViewHolder appViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(cellActionListener, "$listener");
        Intrinsics.checkNotNullParameter(appViewHolder, "this$0");
        RoundedImageView iconView = (RoundedImageView) appViewHolder.itemView.findViewById(R.id.dashboard_app_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.dashboard_app_icon");
        // A plain tap arrives here as onCellLongClick, carrying the bound position, the icon view
        // and the delete button view.
        cellActionListener.onCellLongClick(position, iconView, (ImageView) appViewHolder.itemView.findViewById(R.id.app_delete));
    }
}
