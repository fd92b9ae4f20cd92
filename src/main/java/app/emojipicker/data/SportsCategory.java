/*
 * Holds the glyph strings shown under the health_fitness tab and wraps each in an Emoji when
 * constructed.
 */
package app.emojipicker.data;

public class SportsCategory {

    public Emoji[] emojis;
    /**
     * The second entry matches the health_fitness tab's icon.
     */
    public String[] codes = new String[]{"hf", "\u26bd", "\u26be", "\u26f3", "\ue960", "\ue970", "\ue9ba", "\ue9d3", "\ue9d7", "\ue9da",
            "\ue9e1", "\ue9e7", "\ue9f6", "\ueb66", "\uef61", "\uf126", "\uf406", "\uf407", "\uf408", "\uf40c",
            "\uf410", "\uf414", "\ud83c\udfb1", "\ud83c\udfbe", "\ud83c\udfbf", "\ud83c\udfc0", "\ud83c\udfc3",
            "\ud83c\udfc8", "\ud83d\udc89"};

    {
        // Runs after codes is set, by declaration order.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }

}
