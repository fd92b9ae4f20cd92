/*
 * Holds the food category's glyph strings and wraps each in an Emoji, in the same order, when an
 * instance is created.
 */
package app.emojipicker.data;

public class FoodCategory {
    public Emoji[] emojis;
    /**
     * The second entry equals the food tab's icon in EmojiFragment. Entries written as surrogate
     * pairs are two chars long.
     */
    public String[] codes = new String[]{"fo", "\u2615", "\ue961", "\ue976", "\ue987", "\ue9a4", "\ue9ad", "\ue9b1", "\ue9bd", "\ue9c7",
            "\ue9fd", "\uea0c", "\uea2d", "\uea77", "\ueb6e", "\ueb70", "\ueba6", "\uef60", "\uefe0", "\uf100",
            "\uf101", "\uf102", "\uf103", "\uf105", "\uf106", "\uf111", "\uf113", "\uf118", "\uf120", "\uf121",
            "\uf122", "\uf123", "\uf125", "\uf127", "\uf151", "\ud83c\udf47", "\ud83c\udf4f", "\ud83c\udf54",
            "\ud83c\udf55", "\ud83c\udf56", "\ud83c\udf57", "\ud83c\udf5e", "\ud83c\udf5f", "\ud83c\udf69",
            "\ud83c\udf6a", "\ud83c\udf6b", "\ud83c\udf6c", "\ud83c\udf74", "\ud83c\udf75", "\ud83c\udf76",
            "\ud83c\udf77", "\ud83c\udf78", "\ud83c\udf79", "\ud83c\udf7a", "\ud83c\udf7b", "\ud83d\udc1f",
            "\ud83d\udca9"};

    {
        // Runs after codes is assigned because it follows it in the class. The first, short entry
        // becomes an Emoji too.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }

}
