/*
 * Shows category tabs as a list of MaterialButtons, each drawing its tab's icon text in the tab's
 * own asset font. Each bind reads the CategoryTab's selected flag to choose highlight colours or
 * the button's original ones. It also attaches a CategoryClickListener that holds this adapter and
 * the row position. That listener reports the tab to the OnCategoryClickListener, moves the
 * selected flag to the clicked tab and rebinds every row. The tabs list is the caller's own list,
 * not a copy, so flag changes are visible to both.
 */
package app.emojipicker;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.emojipicker.data.CategoryTab;
import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryTab categoryTab);
    }

    public ArrayList<CategoryTab> tabs;
    public Context context;
    public OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryTab> datas, OnCategoryClickListener listener) {
        tabs = datas;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Leaves tabs, context and listener null, so they must be assigned before the adapter is
     * attached to a list.
     */
    public CategoryAdapter() {

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public MaterialButton button;
        /**
         * Captured when the holder is created, before any bind recolours the button, so a recycled
         * holder that once showed the selected tab can return to the layout's own colours.
         */
        private ColorStateList defaultBackground;
        private ColorStateList defaultTextColors;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.item_btn);
            defaultBackground = button.getBackgroundTintList();
            defaultTextColors = button.getTextColors();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.emojicon_rc_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryTab tab = tabs.get(position);
        viewHolder.button.setText(tab.icon);
        viewHolder.button.setTag(tab.name);

        // The font is read from assets again on every bind, and fontFile must name a file in the
        // app's assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), tab.fontFile);
        viewHolder.button.setTypeface(typeface);

        // The selected tab gets highlight colours; other tabs get the button's original colours.
        if (tab.selected) {
            viewHolder.button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_grey)));
            viewHolder.button.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        } else {
            viewHolder.button.setBackgroundTintList(viewHolder.defaultBackground);
            viewHolder.button.setTextColor(viewHolder.defaultTextColors);
        }

        // The position is fixed at bind time; the full rebind after each click keeps it current.
        viewHolder.button.setOnClickListener(new CategoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
