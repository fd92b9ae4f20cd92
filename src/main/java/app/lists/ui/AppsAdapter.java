/*
 * Feeds a RecyclerView with one app_cell per UserApps entry. onCreateViewHolder inflates a cell
 * into an AppViewHolder, and onBindViewHolder paints its publish status, title and icon, then
 * wires two click listeners that report the bound position to the shared CellActionListener.
 * setApps swaps the backing list and rebinds everything, while cellViews collects the root view of
 * each holder that has been bound.
 */
package app.lists.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.dashboard.CellActionListener;
import app.igen.spectrum.data.UserApps;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Binds UserApps entries to app_cell views. Each holder's root view is appended to cellViews once.
 */
public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives both kinds of cell event: a tap on the cell and a tap on its delete button, each
     * keyed by adapter position.
     */
    public final CellActionListener listener;
    /**
     * Root views in first-bind order; it grows with each new holder and setApps does not clear it.
     */
    public ArrayList<View> cellViews;

    /**
     * getItemCount and onBindViewHolder read this list directly, so changing it anywhere but
     * setApps also needs a notify call.
     */
    public ArrayList<UserApps> apps;
    public final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Object item = this.apps.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "adapterAppList[position]");
        UserApps userApps = (UserApps) item;
        CellActionListener listener = this.listener;
        Intrinsics.checkNotNullParameter(userApps, "app");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View statusView;
        Context context;
        int backgroundId;
        // isSubscribed() yields text; Boolean.parseBoolean treats only "true", ignoring case, as
        // true, so null or any other value picks the unpublished background.
        if (Boolean.parseBoolean(userApps.isSubscribed())) {
            statusView = appViewHolder.publishStatusView;
            context = appViewHolder.rootView.getContext();
            backgroundId = R.drawable.app_publish_backround;
        } else {
            statusView = appViewHolder.publishStatusView;
            context = appViewHolder.rootView.getContext();
            backgroundId = R.drawable.app_unpublish_background;
        }
        statusView.setBackground(ContextCompat.getDrawable(context, backgroundId));
        appViewHolder.titleView.setText(userApps.getAppName());
        // A null URL falls back to the bundled new_icon drawable instead of a Picasso load.
        if (userApps.getAppIconUrl() != null) {
            Picasso picasso = Picasso.get();
            String iconUrl = userApps.getAppIconUrl();
            Objects.requireNonNull(picasso);
            RequestCreator request;
            if (iconUrl == null) {
                request = picasso.load((Uri) null);
            } else if (iconUrl.trim().length() != 0) {
                request = picasso.load(Uri.parse(iconUrl));
            } else {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            // No placeholder is set before the load, so a recycled icon view keeps its previous
            // image until Picasso delivers the new one.
            request.noPlaceholder();
            // With a null callback, load success or failure is not reported back to the adapter.
            request.into(appViewHolder.iconView, null);
        } else {
            appViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(appViewHolder.rootView.getContext(), R.drawable.new_icon));
        }
        // Both listeners capture the position at bind time, so a drag binds the moved cells again.
        appViewHolder.itemView.setOnClickListener(new AppIconClickListener(listener, position, appViewHolder));
        // A tap on the delete button goes to onCellClick with the bound position and the tapped
        // view, unlike the cell tap above.
        appViewHolder.deleteButton.setOnClickListener(new PositionClickListener(listener, position));
        // Appended only once per holder, so rebinding a recycled holder does not add its root view
        // again.
        if (!this.cellViews.contains(appViewHolder.rootView)) {
            this.cellViews.add(appViewHolder.rootView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_cell, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public final void setApps(ArrayList<UserApps> apps) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        this.apps = apps;
        // Every visible cell is rebound; cellViews keeps the root views it already holds, since
        // each holder is added only once.
        notifyDataSetChanged();
    }

    public AppsAdapter(ArrayList<UserApps> adapterAppList, Context context, CellActionListener cellActionListener) {
        super();
        Intrinsics.checkNotNullParameter(adapterAppList, "adapterAppList");
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(cellActionListener, "listener");
        this.apps = adapterAppList;
        this.context = context;
        this.listener = cellActionListener;
        // cellViews starts empty and fills as holders are bound.
        this.cellViews = new ArrayList<>();
    }
}
