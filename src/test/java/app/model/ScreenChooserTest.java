/*
 * One test pins ScreenChooser's value behaviour: two instances built from equal fields are equal,
 * hash alike by a fixed formula and print all three fields.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.alert.sheet.CategoryKind;
import org.junit.Test;

public class ScreenChooserTest {

    @Test
    public void equalChoosersHashAlikeAndPrintTheirFields() {
        ScreenChooser lists = new ScreenChooser("Lists", "Events and contacts", CategoryKind.LISTS);
        ScreenChooser same = new ScreenChooser("Lists", "Events and contacts", CategoryKind.LISTS);

        assertEquals(lists, same);
        assertEquals(lists.hashCode(), same.hashCode());
        // The hash combines the fields in order, label then desc then chooseType, multiplying by
        // 31 at each step, so swapping the two strings would change the result.
        assertEquals(("Lists".hashCode() * 31 + "Events and contacts".hashCode()) * 31 + CategoryKind.LISTS.hashCode(),
                lists.hashCode());
        assertNotEquals(lists.hashCode(), new ScreenChooser("Lists", "Other", CategoryKind.LISTS).hashCode());
        assertEquals("ScreenChooser(label=Lists, desc=Events and contacts, chooseType=LISTS)", lists.toString());
    }
}
