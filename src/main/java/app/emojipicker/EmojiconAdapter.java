/*
 * Fills a grid with emoji glyphs from one category array whose element 0 is a header rather than a
 * shown item. The header's glyph picks the asset font, and the items come from element 1 onward.
 * Each bind also colours the glyph using the theme colour stored in the SpectrumApp preferences.
 * It then attaches an EmojiconItemClickListener, which updates selectedPosition and selectedName
 * and rebinds everything.
 */
package app.emojipicker;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emojipicker.data.Emoji;
import app.igen.spectrum.R;

public class EmojiconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept across binds, so a header glyph that matches no branch leaves whichever font an earlier
     * bind loaded, or none.
     */
    public Typeface typeface;
    /**
     * Adapter position of the last tapped item, or -1 before any tap.
     */
    public int selectedPosition = -1;

    public interface OnEmojiconClickListener {

        void onEmojiconClicked(Emoji emojicon);
    }

    public Context context;
    public Emoji[] emojicons;
    public String selectedName;
    public OnEmojiconClickListener listener;

    public class EmojiconViewHolder extends RecyclerView.ViewHolder {
        public TextView emojiconView;


        public EmojiconViewHolder(View itemView) {
            super(itemView);
            emojiconView = itemView.findViewById(R.id.emojicon_icon);
        }
    }

    public EmojiconAdapter(Context context, String selected, Emoji[] datas, OnEmojiconClickListener listener) {
        this.context = context;
        emojicons = datas;
        selectedName = selected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.emojicon_item, parent, false);
        return new EmojiconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiconViewHolder viewHolder = (EmojiconViewHolder) holder;
        Emoji homeName = emojicons[0];
        // Adapter positions are shifted by one past the header; for example, position 0 shows
        // emojicons[1], and the last position, length-2, shows the last element.
        Emoji emoji = emojicons[position+1];

        // The header glyph is compared against fixed codes, each selecting one font file from
        // assets, and the font is loaded again on every bind.
        if (emojicons[0].glyph.equals("p")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "igenkit.ttf");
        }
        else
        if (emojicons[0].glyph.equals("g")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "general.ttf");
        }
         else
        if (emojicons[0].glyph.equals("g2")) {
                typeface = Typeface.createFromAsset(context.getAssets(), "general2.ttf");
            }
        else
        if (emojicons[0].glyph.equals("b")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "business.ttf");
        }
         else
        if (emojicons[0].glyph.equals("e")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "education.ttf");
        }
        else
        if (emojicons[0].glyph.equals("h")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "humans.ttf");
        }
        else
        if (emojicons[0].glyph.equals("fu")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fun.ttf");
        }
        else
        if (emojicons[0].glyph.equals("fo")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "food.ttf");
        }
        else
        if (emojicons[0].glyph.equals("hf")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "health_fitness.ttf");
        }
        else
        if (emojicons[0].glyph.equals("ho")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "home.ttf");
        }
        else
        if (emojicons[0].glyph.equals("me")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "media.ttf");

        }
        else
        if (emojicons[0].glyph.equals("misc")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "misc.ttf");

        }
        else
        if (emojicons[0].glyph.equals("lo")) {
            // Only this category also changes the text size; every item in one adapter shares the
            // same header, so all of its cells take this branch.
            viewHolder.emojiconView.setTextSize(17f);
            typeface = Typeface.createFromAsset(context.getAssets(), "location_weather.ttf");
        }
        if (typeface != null) {
            viewHolder.emojiconView.setTypeface(typeface);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("SpectrumApp", Context.MODE_PRIVATE);
        // Falls back to 0 when no appColor has been stored.
        int ThemeColor = sharedPreferences.getInt("appColor", 0);
        if (selectedPosition ==  position) {
            viewHolder.emojiconView.setTextColor(ThemeColor);
        } else {
            viewHolder.emojiconView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // This check runs after the position check and sets the colour again, so the final colour
        // depends only on whether the glyph equals selectedName.
        if (emoji.glyph.equals(selectedName)) {
            viewHolder.emojiconView.setTextColor(ThemeColor);
        } else {
            viewHolder.emojiconView.setTextColor(Color.BLACK);

        }
        viewHolder.emojiconView.setText(emoji.glyph);
        viewHolder.emojiconView.setOnClickListener(new EmojiconItemClickListener(this, position, emoji));

    }

    @Override
    public int getItemCount() {
        // One less than the array length because of the header; for example, a 13-element array
        // yields 12 cells.
        return emojicons.length-1;
    }
}
