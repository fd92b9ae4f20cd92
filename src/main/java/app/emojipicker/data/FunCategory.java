/*
 * Holds the fun category's glyph strings and makes one Emoji per entry, index for index, on
 * construction.
 */
package app.emojipicker.data;

public class FunCategory {
    public Emoji[] emojis;
    public String[] codes = new String[]{"fu", "\u2620", "\u265e", "\u2680", "\u2681", "\u2682", "\u2683", "\u2684", "\u2685", "\u26fc",
            "\u2744", "\ue430", "\ue710", "\ue711", "\ue96e", "\ue981", "\ue98b", "\ue98c", "\ue99c", "\ue9a6",
            "\ue9bc", "\ue9cb", "\ue9cc", "\ue9cd", "\ue9ef", "\ue9f1", "\uea04", "\uea06", "\uea1c", "\ueb56",
            "\ueb5b", "\ueb9e", "\ueba7", "\ueba8", "\ueba9", "\uebaa", "\uebab", "\uebac", "\uebb2", "\uebb3",
            "\ud83c\udf7c", "\ud83c\udf80", "\ud83c\udf81", "\ud83c\udf82", "\ud83c\udf83", "\ud83c\udf84",
            "\ud83c\udf86", "\ud83c\udf88", "\ud83d\udc0b", "\ud83d\udc0d", "\ud83d\udc11", "\ud83d\udc15",
            "\ud83d\udc16", "\ud83d\udc18", "\ud83d\udc1b", "\ud83d\udc20", "\ud83d\udc22"};

    {
        // The loop starts at 0, so the first two-letter entry is wrapped like the rest.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }

}
