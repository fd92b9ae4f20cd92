/*
 * Holds the misc category's glyph strings and wraps each in an Emoji, index for index, whenever an
 * instance is constructed.
 */
package app.emojipicker.data;

public class MiscCategory {
    public Emoji[] emojis;
    public String[] codes = new String[]{"misc", "\u21ab", "\u2303", "\u267f", "\u2694", "\u2699", "\u269a", "\u269b", "\u26fc", "\u2702",
            "\ud83c\udfa9", "\ud83c\udfb2", "\ud83c\udfb8", "\uf316", "\uf282", "\uf1f2", "\uf1f1", "\uf1f0",
            "\uf0d4", "\uf0d3", "\uf037", "\uf036", "\uf035", "\uf034", "\uf032", "\uf014", "\uee02", "\ued01",
            "\uebb1", "\uebb0", "\uebaf", "\uebad", "\ueb9c", "\ueb7e", "\ueb7d", "\ueb6c", "\ueb5f", "\ueb5e",
            "\ueb55", "\ueab4", "\uea25", "\uea15", "\uea14", "\uea13", "\ue9dd", "\ue9db", "\ue9d5", "\ue9c6",
            "\ue9b8", "\ue9b2", "\ue9ac", "\ue9ab", "\ue99f", "\ue99d", "\u2712", "\ue200", "\ue205", "\ue207",
            "\ue208", "\ue209", "\ue220", "\ue222", "\ue224", "\ue228", "\ue229", "\ue22b", "\ue242", "\ue280",
            "\ue440", "\ue5e4", "\ue5e5", "\ue603", "\ue604", "\ue605", "\ue801", "\ue945", "\ue949", "\ue94a",
            "\ue963", "\ue965", "\ue96b", "\ue96d", "\ue972", "\ue97d", "\ue984", "\ue98a", "\ue98d", "\ue992",
            "\ue993", "\ud83c\udfe2", "\ud83c\udfe3",
            "\ud83c\udfe6", "\ud83c\udfea", "\ud83c\udfeb", "\ud83c\udfec", "\ud83c\udff0", "\ud83d\udc6b", "\ud83d\udc6c",
            "\ud83d\udc6d", "\ud83d\udca1", "\ud83d\udca2", "\ud83d\udca3", "\ud83d\udca4", "\ud83d\udccc",
            "\ud83d\udcd2", "\ud83d\udcdc", "\ud83d\udcdd", "\ud83d\udcdf", "\ud83d\udd0b", "\ud83d\udd0c",
            "\ud83d\udd10", "\ud83d\udd25", "\ud83d\udd26", "\ud83d\udd27", "\ud83d\udd28", "\ud83d\udebb"};

    {
        // Both the array and its contents are rebuilt per instance. Emoji.miscCategory keeps one
        // such instance, made when Emoji loads.
        emojis = new Emoji[codes.length];
        for (int i = 0, codesLength = codes.length; i < codesLength; i++) {
            emojis[i] = Emoji.fromGlyph(codes[i]);
        }
    }
}
