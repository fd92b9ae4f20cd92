/*
 * View holder for a list section header. It looks up the title text, blur view and invisible blur
 * view once at creation, so each bind reuses the same references.
 */
package app.lists.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;

public class SectionHeaderHolder extends RecyclerView.ViewHolder  {
    public View rootView;
    public TextView titleView;
    public View blurView;
    public View blurInvisibleView;

    public SectionHeaderHolder(View view) {
        super(view);
        // rootView is the whole header view, and the event adapter adds its pre-draw listener
        // there.
        this.rootView = view;
        this.titleView = view.findViewById(R.id.list_section_cell_container_text);
        this.blurView = view.findViewById(R.id.blurViewHeader);
        this.blurInvisibleView = view.findViewById(R.id.blurViewHeaderInvisible);
    }
}
