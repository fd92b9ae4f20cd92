/*
 * Shows category cells in a RecyclerView, one per entry built by getCategories, with each entry's
 * image as the cell background and its title as the label. The item count and every bind call
 * getCategories, which builds a new 32-entry list in a fixed order each time, so a position always
 * maps to the same category. Taps on a cell's background image go to an ImageSaveClickListener
 * made for that holder and position.
 */
package app.lists.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.model.AppEntry;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adapter listing the fixed set of post categories.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Callback taking the tapped holder, its position and a string; the constructor narrows the
     * wildcard type with an unchecked cast.
     */
    public final Function3<ParallaxViewHolder, Integer, String, Unit> onClickCell;
    /**
     * Created once from the constructor's context and reused for every cell.
     */
    public final LayoutInflater inflater;

    public CategoryAdapter(Context mContext, Function3<? super ParallaxViewHolder, ? super Integer, ? super String, Unit> onClickCell) {
        super();
        this.context = mContext;
        this.onClickCell = (Function3<ParallaxViewHolder, Integer, String, Unit>) onClickCell;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = inflater.inflate(R.layout.parallex_cell, viewGroup, false);
        return new ParallaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ParallaxViewHolder viewHolder = (ParallaxViewHolder) holder;
        // Builds the whole category list again just to read one entry; the cast to AppEntry
        // matches the list's element type.
        Object item = getCategories().get(i);
        AppEntry obj = (AppEntry) item;
        viewHolder.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, obj.getImage()));
        viewHolder.label.setText(obj.getTitle());
        // A new listener is set on every bind, so a recycled holder reports its current position
        // rather than the one it was first bound to.
        viewHolder.backgroundImage.setOnClickListener(new ImageSaveClickListener(this, viewHolder, i));
        // The flag is raised on every bind, after the new drawable and listener are in place.
        viewHolder.backgroundImage.needsUpdate = true;
    }

    @Override
    public int getItemCount() {
        // Always 32, since getCategories returns a freshly built fixed list.
        return getCategories().size();
    }

    /**
     * Returns a new list on each call, so a caller's changes to it never reach the adapter. Every
     * entry passes null and 4 as the last two AppEntry arguments.
     */
    public final ArrayList<AppEntry> getCategories() {

        ArrayList<AppEntry> categories = new ArrayList<AppEntry>();

        // Each index equals the list's size at that point, so every add appends. An index larger
        // than the current size makes add throw IndexOutOfBoundsException, and a repeated index
        // shifts the later entries.
        categories.add(0, new AppEntry(R.mipmap.art, "Art", null, 4));
        categories.add(1, new AppEntry(R.mipmap.bands_musicians, "Bands & Musicians", null, 4));
        categories.add(2, new AppEntry(R.mipmap.bars_restaurants, "Bars & Restaurants", null, 4));
        categories.add(3, new AppEntry(R.mipmap.beauty_spa, "Beauty & Spa", null, 4));
        categories.add(4, new AppEntry(R.mipmap.business_teams, "Business & Teams", null, 4));
        categories.add(5, new AppEntry(R.mipmap.car_dealers, "Car Dealers", null, 4));
        categories.add(6, new AppEntry(R.mipmap.coffee_shops, "Coffee Shops", null, 4));
        categories.add(7, new AppEntry(R.mipmap.committee, "Committee", null, 4));
        categories.add(8, new AppEntry(R.mipmap.concerts, "Concerts", null, 4));
        categories.add(9, new AppEntry(R.mipmap.consultants, "Consultants", null, 4));
        categories.add(10, new AppEntry(R.mipmap.contracting, "Contracting", null, 4));
        categories.add(11, new AppEntry(R.mipmap.daycare, "Daycare", null, 4));
        categories.add(12, new AppEntry(R.mipmap.education, "Education", null, 4));
        categories.add(13, new AppEntry(R.mipmap.events_conventions, "Events & Conventions", null, 4));
        categories.add(14, new AppEntry(R.mipmap.fashion, "Fashion", null, 4));
        categories.add(15, new AppEntry(R.mipmap.gyms_fitness, "Gyms & Fitness", null, 4));
        categories.add(16, new AppEntry(R.mipmap.home_services, "Home Services", null, 4));
        categories.add(17, new AppEntry(R.mipmap.hotels_resorts, "Hotels & Resorts", null, 4));
        categories.add(18, new AppEntry(R.mipmap.kids, "Kids", null, 4));
        categories.add(19, new AppEntry(R.mipmap.legal_services, "Legal Services", null, 4));
        categories.add(20, new AppEntry(R.mipmap.medical_services, "Medical Services", null, 4));
        categories.add(21, new AppEntry(R.mipmap.personal, "Personal", null, 4));
        categories.add(22, new AppEntry(R.mipmap.pet_services, "Pet Services", null, 4));
        categories.add(23, new AppEntry(R.mipmap.photography, "Photography", null, 4));
        categories.add(24, new AppEntry(R.mipmap.politics, "Politics", null, 4));
        categories.add(25, new AppEntry(R.mipmap.real_estate, "Real Estate", null, 4));
        categories.add(26, new AppEntry(R.mipmap.religion, "Religion", null, 4));
        categories.add(27, new AppEntry(R.mipmap.sports_team, "Sports Team", null, 4));
        categories.add(28, new AppEntry(R.mipmap.stores_boutiques, "Stores & Boutiques", null, 4));
        categories.add(29, new AppEntry(R.mipmap.theater_shows, "Theater & Shows", null, 4));
        categories.add(30, new AppEntry(R.mipmap.tourism, "Tourism", null, 4));
        categories.add(31, new AppEntry(R.mipmap.weddings, "Weddings", null, 4));
        return categories;
    }
}
