/*
 * Holds the media category's glyph strings and builds an Emoji for each, keeping their order, when
 * an instance is made.
 */
package app.emojipicker.data;

public class MediaCategory {
    public Emoji[] emojis;
    /**
     * The second entry equals the media tab's icon in EmojiFragment. An entry written as two
     * escapes is one surrogate pair, two chars long.
     */
    public String[] codes = new String[]{"me", "\u2399", "\u25b6", "\u266b", "\u266c", "\ue302", "\ue551", "\ue552", "\ue802", "\ue811",
            "\ue820", "\ue821", "\ue822", "\ue8a1", "\ue8b0", "\ue8b2", "\ue8c0", "\ue8c2", "\ue93e", "\ue93f",
            "\ue94c", "\ue952", "\ue95e", "\ue968", "\ue983", "\ue9a5", "\ue9e0", "\ue9f2", "\uea00", "\uea01",
            "\uea03", "\uea1b", "\uea1d", "\ud83c\udf9a", "\ud83c\udfa4", "\ud83c\udfa5", "\ud83c\udfa7",
            "\ud83c\udfa8", "\ud83c\udfac", "\ud83c\udfae", "\ud83c\udfaf", "\ud83c\udfb0", "\ud83d\udcbb",
            "\ud83d\udcbf", "\ud83d\udce0", "\ud83d\udce2", "\ud83d\udce3", "\ud83d\udce7", "\ud83d\udcfa",
            "\ud83d\udcfb", "\ud83d\udcfc", "\ud83d\udcfe", "\ud83d\udd0d", "\ud83d\udd14", "\ud83d\udd15",
            "\ud83d\udd1c", "\ud83d\udd79"};

    {
        // Needs codes set first, which field order guarantees since codes is declared above.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }
}
