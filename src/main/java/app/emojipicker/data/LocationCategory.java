/*
 * Holds the location category's glyph strings and turns each into an Emoji when constructed.
 */
package app.emojipicker.data;

public class LocationCategory {
    public Emoji[] emojis;
    /**
     * The second entry "a" is the location_weather tab's icon. Several single ASCII letters sit
     * among the longer escaped entries.
     */
    public String[] codes = new String[]{"lo", "a", "f", "i", "m", "o", "t", "v", "w", "x", "\u2301", "\u2316", "\u2600", "\u2601",
            "\u2602", "\u2605", "\u26c5", "\u26c7", "\ue014", "\ue670", "\ue672", "\ue673", "\ue674", "\ue675",
            "\ue6d0", "\ue93c", "\ue973", "\ue99e", "\ue9e3", "\ue9f5", "\uea05", "\uea2a", "\ueb6b",
            "\ud83c\udf08", "\ud83c\udf0e", "\ud83c\udf11", "\ud83c\udf13", "\ud83c\udf14", "\ud83c\udf15",
            "\ud83c\udf16", "\ud83c\udf17", "\ud83c\udf18", "\ud83c\udf19", "\ud83c\udf1a", "\ud83c\udf1e",
            "\ud83d\udca7", "\ud83d\udccd", "\ud83d\udd06"};

    {
        // One Emoji per code with no filtering, so emojis.length equals codes.length.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }
}
