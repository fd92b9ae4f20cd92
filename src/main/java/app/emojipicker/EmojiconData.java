package app.emojipicker;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Code point to drawable tables EmojiconTextView draws emoji spans from: private-use characters
 * (bmpIds), other code points (supplementaryIds) and skin-tone modifiers (modifierIds), plus the
 * drawable ids of combined emoji found by name. The app ships no emoji drawables, so the tables
 * start empty and the text is shown as typed.
 */
public final class EmojiconData {
    public static final SparseIntArray bmpIds = new SparseIntArray();
    public static final SparseIntArray supplementaryIds = new SparseIntArray();
    public static final SparseIntArray modifierIds = new SparseIntArray();
    public static final Map<String, Integer> resourceCache = new HashMap<>();

    private EmojiconData() {
    }
}
