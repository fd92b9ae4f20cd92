/*
 * Shows each string in items as a picker cell and reports taps through itemSelectListener, giving
 * the tapped row's adapter position and view. Each holder registers itself as its cell's click
 * listener once, when created, and looks the position up at tap time.
 */
package app.lists.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.dashboard.UiUtils;

import java.util.ArrayList;

public final class ItemPickerAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the first tap, because onClick calls it without a null check.
     */
    public ItemSelectListener itemSelectListener;
    /**
     * Kept by reference; getItemCount reads its live size, so changes to it need a matching notify
     * call.
     */
    public final ArrayList<String> items;

    public ItemPickerAdapter(ArrayList<String> items) {
        super();
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateLayout(parent, R.layout.custom_picker_cell, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Object item = items.get(position);
        String title = (String) item;

        TextView textView = (TextView) itemViewHolder.cellView.findViewById(R.id.picker_title_text);
        textView.setText(title);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View cellView;

        public ItemViewHolder(View cellView) {
            super(cellView);
            this.cellView = cellView;
            cellView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ItemSelectListener listener = itemSelectListener;
            // Read at tap time, so recycled holders need no new listener. It is
            // RecyclerView.NO_POSITION (-1) while the adapter has pending updates.
            int position = getAdapterPosition();
            listener.onItemSelected(position, view);
        }
    }
}
