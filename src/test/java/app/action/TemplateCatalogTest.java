/*
 * Pins TemplateCatalog.helper's visible-template lists to fixed expectations: how many LISTS
 * entries the carousel holds, what a visible position resolves to, and which positions carry the
 * premium flag. Changing the catalogue's order or contents changes these numbers.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.ui.listheader.ListsType;

@RunWith(RobolectricTestRunner.class)
public class TemplateCatalogTest {
    @Test
    public void carouselShowsTheTemplatesWithThumbnailsAndKeepsTheEditorsIndexes() {
        // Icon-only entries have no thumbnail and stay out of the carousel.
        assertEquals(10, TemplateCatalog.helper.getVisibleTemplates(CategoryKind.LISTS).size());
        ThumbnailItem products = TemplateCatalog.helper.getVisibleTemplate(CategoryKind.LISTS, 2);
        assertEquals("List_Product_Round", products.thumbnail);
        // The image file name is the thumbnail, then "thumb", then the thumbnail again.
        assertEquals("List_Product_RoundthumbList_Product_Round", products.image.fileName);
        // The carousel position maps back to the catalogue index the list editor reads.
        assertSame(ListsType.productRounded, ListsType.defaultTypes.get(TemplateCatalog.helper.indexOf(CategoryKind.LISTS, products.thumbnail)));
    }

    @Test
    public void premiumTemplatesAreFlaggedForThePaywall() {
        // Positions are visible-carousel positions, not catalogue indexes: LISTS 2 is the product
        // entry checked in the test above.
        assertTrue(TemplateCatalog.helper.getVisibleTemplate(CategoryKind.LISTS, 2).isPremium);
        assertFalse(TemplateCatalog.helper.getVisibleTemplate(CategoryKind.LISTS, 0).isPremium);
        assertTrue(TemplateCatalog.helper.getVisibleTemplate(CategoryKind.MORE, 1).isPremium);
        assertFalse(TemplateCatalog.helper.getVisibleTemplate(CategoryKind.MAPS, 0).isPremium);
    }
}
