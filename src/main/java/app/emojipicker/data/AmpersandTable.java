/*
 * Builds a table of Emoji objects by passing each string of a fixed array through Emoji.fromGlyph,
 * so entries[i] always comes from strings[i].
 */
package app.emojipicker.data;

public class AmpersandTable
{

    public String[] strings =
{
    "", "&", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "",
    "", "", "", "", "", "",
    "", "", "", "", "", "",
    "", "", "", "", ""
};
    /**
     * Sized from strings by its initializer, which runs before the constructor body fills every
     * slot.
     */
    public Emoji[] entries = new Emoji[strings.length];

    public AmpersandTable()
            {
                    // Empty strings are converted too, with no skipping.
                    for (int i = 0 ; i < entries.length ; i++)
                    {
                            entries[i] = Emoji.fromGlyph(strings[i]);
                    }

            }
}
