/*
 * Handles a tap on an emoji cell by recording the tapped position and glyph on the adapter. It
 * also reports the emoji to the adapter's listener and rebinds the grid, so the highlight colour
 * moves to the new glyph.
 */
package app.emojipicker;

import android.view.View;

import app.emojipicker.data.Emoji;

public class EmojiconItemClickListener implements View.OnClickListener {
    public final EmojiconAdapter adapter;
    public final int position;
    public final Emoji emojicon;

    public EmojiconItemClickListener(EmojiconAdapter adapter, int position, Emoji emojicon) {
        this.adapter = adapter;
        this.position = position;
        this.emojicon = emojicon;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.listener.onEmojiconClicked(emojicon);
        // Updated after the listener call, so during that call the adapter still holds the
        // previous selectedName.
        adapter.selectedName = emojicon.glyph;
        adapter.notifyDataSetChanged();
    }
}
