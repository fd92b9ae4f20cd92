/*
 * Holds the home category's glyph strings and builds a matching Emoji array on construction, one
 * element per string in the same order.
 */
package app.emojipicker.data;

public class HomeCategory {
    public Emoji[] emojis;
    public String[] codes = new String[]{"ho", "\u231a", "\ud83c\udf30", "\ud83c\udf33", "\ud83c\udf34", "\ud83c\udf35", "\ud83c\udf41",
            "\ud83c\udf42", "\ud83c\udf44", "\ud83c\udf92", "\ud83c\udf93", "\ud83c\udfaa", "\ud83c\udfe8",
            "\ud83d\udc51", "\ud83d\udc53", "\ud83d\udc55", "\ud83d\udc57", "\ud83d\udc59", "\ud83d\udc63",
            "\ud83d\udc8d", "\ud83d\udc8e", "\ud83d\udc90", "\ud83d\udcba", "\ud83d\udcc0", "\ud83d\udd29",
            "\ud83d\udd2a", "\ud83d\udd2b", "\ud83d\udd2c", "\ud83d\udd2d", "\uf1f9", "\uf1f8", "\uf1f7", "\uf1f6",
            "\uf1f5", "\uf1f4", "\uf1f3", "\uf1b2", "\uf1a2", "\uf1a1", "\uf1a0", "\uf19c", "\uf19b", "\uf193",
            "\uf172", "\uf170", "\uf168", "\uf162", "\uf160", "\uf142", "\uf140", "\uf131", "\uf130", "\uebae",
            "\ueba6", "\ueba1", "\ueba0", "\ueb9f", "\ueb9d", "\ueb9b", "\ueb9a", "\ueb99", "\ueb98", "\ueb7b",
            "\ueb62", "\u260f", "\ue015", "\ue225", "\ue226", "\ue227", "\ue601", "\ue602", "\ue93a", "\ue958",
            "\ue95f", "\ue962", "\ue977", "\ue97a", "\ue97e", "\ue97f", "\ue990", "\ue991", "\ue998", "\ue9a8",
            "\ue9b3", "\ue9be", "\ue9bf", "\ue9c0", "\ue9ca", "\ue9cf", "\ue9d1", "\ue9d6", "\ue9d8", "\ue9e5",
            "\ue9e8", "\ue9f0", "\ue9f8", "\ue9fc", "\ue9ff", "\uea02", "\uea0d", "\uea0e", "\uea0f", "\uea1a",
            "\uea1e", "\uea21", "\uea27", "\ud83d\udd70", "\ud83d\uddc4", "\ud83d\udeaa", "\ud83d\udebd",
            "\ud83d\udebf", "\ud83d\udec1"};

    {
        // Declared after codes, so that field is already set here. Moved above it, codes.length
        // would be read from null.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }
}
