/*
 * Backs a RecyclerView of Link items as icon cells in one of four layouts, picked by the ordinal
 * of layoutType, plus a trailing add cell unless the list holds exactly twelve items.
 * onBindViewHolder sets each cell's icon font, glyph and title, sets click listeners only while
 * clickable is true, and rotates link cells while animating is true; addButtonShown and
 * needsRefresh track whether the add cell has been bound. playScaleAnimation runs a shrink pulse
 * whose IconAnimationListener gets this adapter, and showBackView starts the next pulse while
 * animating holds. openSelectedItem hands a chosen index to the MakerActivity held as
 * appNewScreenListener.
 */
package app.lists.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.maker.MakerActivity;

import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.dashboard.CellActionListener;
import app.igen.spectrum.maker.actions.LayoutType;
import app.igen.spectrum.maker.actions.MakerTitleResetAction;
import app.alert.sheet.PrefsHelper;

import java.util.List;
import java.util.Locale;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items in display order; the row whose position equals apps.size() is the add cell, so adding
     * or removing items moves it.
     */
    public final List<Link> apps;
    public final Context context;
    public final CellActionListener itemListener;
    public int position;

    /**
     * Set to true whenever an add cell binds and not reset in this class; while it is still false,
     * each link cell that binds raises needsRefresh, and binding the add cell lowers it again.
     */
    public boolean addButtonShown;
    /**
     * While true, bound link cells get the rotation animation and showBackView chains another
     * scale pulse; this class only reads it, so callers set it.
     */
    public boolean animating;
    /**
     * Gates every click listener set in onBindViewHolder; long-press listeners on add cells are
     * set whatever its value.
     */
    public boolean clickable;
    public boolean cancelled;
    public boolean needsRefresh;
    /** Set while the icon picker edits an item. */
    public boolean editMode;
    /**
     * Not final: its ordinal chooses the holder class at create time and the binding branch at
     * bind time, so changing it needs fresh holders or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public LayoutType layoutType;
    /**
     * Latest scale pulse; it starts as an empty set so cancel works before any pulse, and
     * playScaleAnimation swaps in a new one each time, so only the newest pulse can be cancelled.
     */
    public AnimatorSet animatorSet;
    /**
     * Starts as NoOpRunnable.INSTANCE, so it is non-null right after construction.
     */
    public Runnable pendingAction;
    /**
     * Must be a MakerActivity when openSelectedItem runs, which casts it; set through
     * setAppNewScreenListener.
     */
    public AppNewScreenListener appNewScreenListener;
    /**
     * Both animators of the latest pulse, rebuilt by every playScaleAnimation call.
     */
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    public MenuAdapter(
            List<Link> adapterAppList,
            Context mContext,
            LayoutType rcType,
            CellActionListener listener) {

        this.apps = adapterAppList;
        this.context = mContext;
        this.layoutType = rcType;
        this.itemListener = listener;
        this.animatorSet = new AnimatorSet();

        new AnimatorSet();
        this.pendingAction = NoOpRunnable.INSTANCE;
    }

    /**
     * One extra row for the add cell unless exactly twelve items exist: 0 links give 1 row, 5 give
     * 6, 12 give 12, 13 give 14.
     */
    @Override
    public int getItemCount() {

        return apps.size() == 12
                ? apps.size()
                : apps.size() + 1;
    }

    /**
     * viewType is ignored, so every row of one adapter, add cell included, uses the same holder
     * class; the add cell differs only in how it is bound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        int layoutId;

        switch (layoutType.ordinal()) {

            case 1: {

                layoutId = R.layout.menu_linear_cell;

                return new VerticalViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(layoutId, parent, false));
            }

            case 0: {

                layoutId = R.layout.app_screen_cell;

                return new ScreenViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(layoutId, parent, false));
            }

            case 2: {

                layoutId = R.layout.menu_horizontel_one;

                return new HorizontalViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(layoutId, parent, false));
            }

            // Ordinal 3 and any higher ordinal both get the side-menu holder, though
            // onBindViewHolder binds only ordinal 3.
            default: {

                layoutId = R.layout.menu_side_vertical;

                return new SideMenuViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(layoutId, parent, false));
            }
        }
    }

    /**
     * Each layout branch first checks position == apps.size(), true only for the trailing add row,
     * which gets the fallback font, a fixed placeholder glyph, the add string, dimmed alpha and
     * add listeners, then returns. Any other row reads its Link and restores full alpha. Holders
     * are recycled between both kinds of row, so fonts, scale, alpha and animations are set on
     * every bind rather than left from an earlier item.
     */
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {

        // Read on every bind and used only by layouts 1 and 0 to tint text and the divider.
        Integer color =
                PrefsHelper.INSTANCE.getInt(
                        "appColor",
                        null);

        switch (layoutType.ordinal()) {

            case 1: {

                VerticalViewHolder vh =
                        (VerticalViewHolder) holder;

                // The divider is the theme colour darkened to 70% per RGB channel with alpha kept;
                // the int cast truncates, so a channel of 255 becomes 178.
                vh.rcDivider.setBackgroundColor(
                        Color.argb(
                                Color.alpha(color),
                                Math.max((int) (Color.red(color) * 0.7f), 0),
                                Math.max((int) (Color.green(color) * 0.7f), 0),
                                Math.max((int) (Color.blue(color) * 0.7f), 0)));

                vh.label.setTextColor(color);
                vh.labelBack.setTextColor(color);
                vh.title.setTextColor(color);

                // Both setAnimation(null) and clearAnimation run so a recycled label drops any
                // rotation from its previous item before this one decides whether to rotate.
                vh.label.setAnimation(null);
                vh.label.clearAnimation();
                vh.labelBack.setAnimation(null);
                vh.labelBack.clearAnimation();

                if (apps.size() == position) {

                    // The empty name selects applyTypeface's fallback font for the placeholder
                    // glyph.
                    applyTypeface(vh.label, "");
                    applyTypeface(vh.labelBack, "");
                    resetScale(vh.label);
                    resetScale(vh.labelBack);

                    // Title at 0.2 and icon at 0.3 make the add cell look faded beside link cells,
                    // which set both back to 1.0.
                    vh.title.setAlpha(0.2f);
                    vh.label.setAlpha(0.3f);

                    vh.labelBack.setText("\uf07b");
                    vh.title.setText(context.getString(R.string.add));
                    vh.label.setText("\uf07b");

                    // Only the vertical layout has this divider; it shows under the add cell and
                    // is set GONE on link cells, which a recycled holder needs.
                    vh.menuDivider.setVisibility(View.VISIBLE);

                    addButtonShown = true;
                    needsRefresh = false;

                    if (clickable) {
                        holder.itemView.setOnClickListener(
                                new AddCellClickListener(this, position));
                    }

                    // Set even when clickable is false, unlike the click listener above.
                    holder.itemView.setOnLongClickListener(
                            VerticalAddCellLongClickConsumer.INSTANCE);
                    return;
                }

                else {

                    // Vertical, horizontal and side layouts rotate only the label; layout 0
                    // rotates its whole cell view instead.
                    if (animating) {

                        Animation rotate =
                                AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.rotation);

                        vh.label.startAnimation(rotate);
                    }

                    else {

                        vh.label.clearAnimation();
                    }

                    // position is below apps.size() in this branch, so get stays in range.
                    Link link = apps.get(position);

                    CellActionListener listener = this.itemListener;

                    applyTypeface(vh.label, link.getIconFont());
                    applyTypeface(vh.labelBack, link.getIconFont());

                    resetScale(vh.labelBack);
                    resetScale(vh.label);

                    vh.title.setText(link.getLabel());
                    vh.label.setText(link.getIconString());
                    vh.labelBack.setText(link.getIconString());

                    vh.menuDivider.setVisibility(View.GONE);

                    if (!addButtonShown) {
                        needsRefresh = true;
                    }

                    // Vertical link cells get only a click listener; no long-press listener is set
                    // for them in this layout.
                    if (clickable) {

                        holder.itemView.setOnClickListener(
                                new VerticalLinkClickListener(
                                        listener,
                                        position,
                                        vh));
                    }

                    vh.title.setAlpha(1.0f);
                    vh.label.setAlpha(1.0f);
                }

                break;
            }

            // Screen layout: like the vertical one but with no dividers, no title tint and
            // rotation on the whole itemView; link cells here also get a long-press listener while
            // clickable.
            case 0: {

                ScreenViewHolder vh =
                        (ScreenViewHolder) holder;

                vh.label.setTextColor(color);
                vh.labelBack.setTextColor(color);

                vh.label.setAnimation(null);
                vh.label.clearAnimation();
                vh.labelBack.setAnimation(null);
                vh.labelBack.clearAnimation();

                if (apps.size() == position) {

                    applyTypeface(vh.label, "");
                    applyTypeface(vh.labelBack, "");
                    resetScale(vh.label);
                    resetScale(vh.labelBack);

                    vh.title.setAlpha(0.2f);
                    vh.label.setAlpha(0.3f);

                    vh.labelBack.setText("\uf07b");
                    vh.title.setText(context.getString(R.string.add));
                    vh.label.setText("\uf07b");

                    addButtonShown = true;
                    needsRefresh = false;

                    if (clickable) {
                        holder.itemView.setOnClickListener(
                                new AddCellClickListener(this, position));
                    }

                    // Rotation in this layout runs on itemView, so the add cell clears it there in
                    // case the holder was a rotating link cell before.
                    holder.itemView.clearAnimation();
                    holder.itemView.setOnLongClickListener(
                            AddCellLongClickConsumer.INSTANCE);
                    return;
                }

                else {

                    if (animating) {

                        Animation rotate =
                                AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.rotation);

                        holder.itemView.startAnimation(rotate);
                    }

                    else {

                        holder.itemView.clearAnimation();
                    }

                    Link link = apps.get(position);

                    CellActionListener listener = this.itemListener;

                    applyTypeface(vh.label, link.getIconFont());
                    applyTypeface(vh.labelBack, link.getIconFont());

                    resetScale(vh.labelBack);
                    resetScale(vh.label);

                    vh.title.setText(link.getLabel());
                    vh.label.setText(link.getIconString());
                    vh.labelBack.setText(link.getIconString());

                    if (!addButtonShown) {
                        needsRefresh = true;
                    }

                    if (clickable) {

                        holder.itemView.setOnClickListener(
                                new LinkCellClickListener(
                                        listener,
                                        position,
                                        vh));

                        holder.itemView.setOnLongClickListener(
                                new ScreenLinkLongClickListener(
                                        this,
                                        position,
                                        listener,
                                        vh));
                    }

                    vh.title.setAlpha(1.0f);
                    vh.label.setAlpha(1.0f);
                }

                break;
            }

            // The horizontal layout never reads the theme colour and uses its own add-cell and
            // link listener classes.
            case 2: {

                HorizontalViewHolder vh =
                        (HorizontalViewHolder) holder;

                if (apps.size() == position) {

                    applyTypeface(vh.label, "");
                    applyTypeface(vh.labelBack, "");
                    resetScale(vh.label);
                    resetScale(vh.labelBack);

                    vh.title.setAlpha(0.2f);
                    vh.label.setAlpha(0.3f);

                    vh.labelBack.setText("\uf07b");
                    vh.title.setText(context.getString(R.string.add));
                    vh.label.setText("\uf07b");

                    addButtonShown = true;
                    needsRefresh = false;

                    if (clickable) {
                        holder.itemView.setOnClickListener(
                                new HorizontalAddCellClickListener(this, position));
                    }

                    holder.itemView.setOnLongClickListener(
                            AddCellLongClickConsumer.INSTANCE);
                    return;
                }

                else {

                    if (animating) {

                        Animation rotate =
                                AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.rotation);

                        vh.label.startAnimation(rotate);
                    }

                    else {

                        vh.label.clearAnimation();
                    }

                    Link link = apps.get(position);

                    CellActionListener listener = this.itemListener;

                    applyTypeface(vh.label, link.getIconFont());
                    applyTypeface(vh.labelBack, link.getIconFont());

                    resetScale(vh.label);
                    resetScale(vh.labelBack);

                    vh.title.setText(link.getLabel());
                    vh.label.setText(link.getIconString());
                    vh.labelBack.setText(link.getIconString());

                    if (!addButtonShown) {
                        needsRefresh = true;
                    }

                    if (clickable) {

                        holder.itemView.setOnClickListener(
                                new HorizontalLinkClickListener(
                                        listener,
                                        position,
                                        vh));

                        holder.itemView.setOnLongClickListener(
                                new HorizontalLinkLongClickListener(
                                        this,
                                        position,
                                        listener,
                                        vh));
                    }

                    vh.title.setAlpha(1.0f);
                    vh.label.setAlpha(1.0f);
                }

                break;
            }

            // Side-menu layout: no theme tint, no long-press listener on either kind of cell, and
            // link clicks reuse LinkCellClickListener from layout 0.
            case 3: {

                SideMenuViewHolder vh =
                        (SideMenuViewHolder) holder;

                if (apps.size() == position) {

                    applyTypeface(vh.label, "");
                    applyTypeface(vh.labelBack, "");
                    resetScale(vh.labelBack);
                    resetScale(vh.label);

                    vh.title.setAlpha(0.2f);
                    vh.label.setAlpha(0.3f);

                    vh.title.setText(context.getString(R.string.add));
                    vh.labelBack.setText("\uf07b");
                    vh.label.setText("\uf07b");

                    addButtonShown = true;
                    needsRefresh = false;

                    if (clickable) {
                        holder.itemView.setOnClickListener(
                                new SideMenuAddCellClickListener(this, position));
                    }
                    return;
                }

                else {

                    if (animating) {

                        Animation rotate =
                                AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.rotation);

                        vh.label.startAnimation(rotate);
                    }

                    else {

                        vh.label.clearAnimation();
                    }

                    Link link = apps.get(position);

                    CellActionListener listener = this.itemListener;

                    applyTypeface(vh.label, link.getIconFont());
                    applyTypeface(vh.labelBack, link.getIconFont());
                    resetScale(vh.label);
                    resetScale(vh.labelBack);

                    vh.title.setText(link.getLabel());
                    vh.label.setText(link.getIconString());
                    vh.labelBack.setText(link.getIconString());

                    if (!addButtonShown) {
                        needsRefresh = true;
                    }

                    if (clickable) {

                        holder.itemView.setOnClickListener(
                                new LinkCellClickListener(
                                        listener,
                                        position,
                                        vh));
                    }

                    vh.title.setAlpha(1.0f);
                    vh.label.setAlpha(1.0f);
                }

                break;
            }

            // Ordinals above 3 bind nothing, leaving their side-menu holders exactly as inflated.
            default:
                return;
        }

        kotlin.collections.CollectionsKt.getLastIndex(apps);
    }

    /**
     * Loads "<name>.ttf" from assets after turning hyphens into underscores and lowercasing with
     * the root locale. For example, "Icon-Font" loads "icon_font.ttf". An empty name loads
     * "igenkit.ttf". fontName must not be null, and the asset must exist or
     * Typeface.createFromAsset throws.
     */
    public final void applyTypeface(
            TextView text, String fontName) {

        boolean empty = "".equals(fontName);

        if (empty) {
            fontName = "Igenkit";
        }

        String name =
                fontName.replace("-", "_");

        // The root locale keeps the asset name independent of device language; under a Turkish
        // locale, for example, "I" would lowercase to a dotless i and miss the file.
        Locale locale = Locale.ROOT;

        String lowerName =
                name.toLowerCase(locale);

        Typeface typeface =
                Typeface.createFromAsset(
                        context.getAssets(),
                        lowerName + ".ttf");

        text.setTypeface(typeface);
    }

    /**
     * Starts one 500 ms linear pulse that shrinks view from full size to 70% on both axes. Each
     * call replaces animatorSet and both animator fields, so later cancels reach only this pulse.
     * The IconAnimationListener is handed this adapter together with view and backView.
     */
    public final void playScaleAnimation(
            View view,
            View backView) {

        animatorSet = new AnimatorSet();

        scaleXAnimator =
                ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_X,
                        1.0f,
                        0.7f);

        scaleYAnimator =
                ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_Y,
                        1.0f,
                        0.7f);

        animatorSet.playTogether(
                scaleXAnimator,
                scaleYAnimator);

        // Durations are set on the two children, so the whole set finishes after 500 ms.
        scaleXAnimator.setDuration(500L);
        scaleYAnimator.setDuration(500L);

        animatorSet.setInterpolator(
                new LinearInterpolator());

        animatorSet.start();

        new AnimatorSet().play(animatorSet);

        animatorSet.addListener(
                new IconAnimationListener(
                        this,
                        view,
                        backView));
    }

    /**
     * Ends one pulse of the icon: the back icon is shown again behind view, and while the adapter
     * is animating the next pulse starts.
     */
    public final void showBackView(View view, View backView) {
        // The next pulse animates view's scale from 1.0 itself, so only backView is reset here.
        resetScale(backView);
        backView.setAlpha(0.2f);
        if (animating) {
            playScaleAnimation(view, backView);
        }
    }

    public final void setAppNewScreenListener(
            AppNewScreenListener listener) {

        appNewScreenListener = listener;
    }

    /**
     * Cancels only the latest pulse; showBackView still chains a new one while animating is true,
     * so stopping the loop for good also needs that flag cleared.
     */
    public final void stopAnimations() {

        animatorSet.cancel();
        cancelled = false;
    }

    /**
     * Puts both axes back to 1, undoing the 0.7 shrink of a pulse; onBindViewHolder calls it for
     * both labels of every cell.
     */
    public final void resetScale(View view) {

        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
    }

    /**
     * Needs appNewScreenListener to be a MakerActivity: another type makes the cast throw
     * ClassCastException, and null fails when binding is read. A visible bottom bar turns the tap
     * into closing that bar with a MakerTitleResetAction, and the index is then not stored;
     * otherwise the index is written to mSelectedIndexInt before showNewScreen(false, view) runs.
     */
    public final void openSelectedItem(
            int index,
            View view) {

        AppNewScreenListener listener = appNewScreenListener;

        MakerActivity activity =
                (MakerActivity) listener;

        ThemeEditorBinding binding = activity.binding;

        boolean titleVisible =
                binding.bottomBar.getVisibility() == View.VISIBLE;

        if (titleVisible) {

            activity.closeBottomBar(
                    new MakerTitleResetAction(activity));
        }

        else {

            activity.mSelectedIndexInt = index;

            activity.showNewScreen(false, view);
        }
    }

    /**
     * Cancels the current pulse, then clears animations from both text views, and finally calls
     * stopAnimations, which also resets cancelled.
     */
    public final void resetTextViews(
            TextView view,
            TextView backView) {

        AnimatorSet set = this.animatorSet;
        set.cancel();

        view.clearAnimation();
        view.setAnimation(null);

        backView.clearAnimation();
        backView.setAnimation(null);

        stopAnimations();
    }

    /**
     * Debug helper writing one logcat line per item, in list order, under the tag MenuAdapter.
     */
    public final void logAppLabels() {

        for (Link link : apps) {
            Log.d("MenuAdapter", link.getLabel().toString());
        }
    }

    /* ---------------- ViewHolders ---------------- */

    public final class HorizontalViewHolder
            extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView labelBack;
        public TextView label;

        /**
         * Looks each text view up once per inflated row; the casts require menu_horizontel_one to
         * give these ids to TextViews.
         */
        public HorizontalViewHolder(View itemView) {

            super(itemView);

            View titleView =
                    itemView.findViewById(R.id.menu_horizontel_title_textView);

            this.title = (TextView) titleView;

            View backView =
                    itemView.findViewById(R.id.menu_horizontel_label_textView_back);

            this.labelBack = (TextView) backView;

            View labelView =
                    itemView.findViewById(R.id.menu_horizontel_label_textView);

            this.label = (TextView) labelView;
        }
    }

    public final class ScreenViewHolder
            extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView label;
        public TextView labelBack;

        /**
         * Same one-time lookup for app_screen_cell; the casts need these ids to be TextViews
         * there.
         */
        public ScreenViewHolder(View itemView) {

            super(itemView);

            View titleView =
                    itemView.findViewById(R.id.screen_title_textView);

            this.title = (TextView) titleView;

            View labelView =
                    itemView.findViewById(R.id.screen_label_textView);

            this.label = (TextView) labelView;

            View backView =
                    itemView.findViewById(R.id.screen_label_textView_back);

            this.labelBack = (TextView) backView;
        }
    }

    public final class VerticalViewHolder
            extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView labelBack;
        public TextView label;

        public View rcDivider;
        public View menuDivider;

        /**
         * The two dividers stay plain Views since binding only changes their colour and
         * visibility.
         */
        public VerticalViewHolder(View itemView) {

            super(itemView);

            View titleView =
                    itemView.findViewById(R.id.menu_vertical_text_textView);

            this.title = (TextView) titleView;

            View backView =
                    itemView.findViewById(R.id.menu_vertical_label_textView_back);

            this.labelBack = (TextView) backView;

            View labelView =
                    itemView.findViewById(R.id.menu_vertical_label_textView);

            this.label = (TextView) labelView;

            View line =
                    itemView.findViewById(R.id.makerVerticalRC_divider);

            this.rcDivider = line;

            View dividerView =
                    itemView.findViewById(R.id.vertical_menu_divider);

            this.menuDivider = dividerView;
        }
    }

    public final class SideMenuViewHolder
            extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView label;
        public final TextView labelBack;

        /**
         * title and label take findViewById's generic result directly, so only labelBack needs an
         * explicit cast.
         */
        public SideMenuViewHolder(View itemView) {

            super(itemView);

            TextView titleView =
                    itemView.findViewById(R.id.side_menu_vertical_text_textView);

            this.title = titleView;

            TextView labelView =
                    itemView.findViewById(R.id.side_menu_vertical_label_textView);

            this.label = labelView;

            View backView =
                    itemView.findViewById(R.id.side_menu_vertical_label_textView_back);

            this.labelBack = (TextView) backView;
        }
    }
}
