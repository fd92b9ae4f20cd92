package app.emojipicker;

import app.emojipicker.data.Emoji;

/**
 * Hears an emoji tapped on one of the picker's pages.
 */
public interface OnEmojiconClickedListener {
    void onEmojiconClicked(Emoji emoji);
}
