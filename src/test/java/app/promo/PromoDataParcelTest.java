/*
 * Round-trips a PromoData through an Android Parcel under Robolectric and checks that the type and
 * all three strings come back unchanged.
 */
package app.promo;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoDataParcelTest {
    @Test
    public void promoArgumentsSurviveAParcelByTypeName() {
        Parcel parcel = Parcel.obtain();
        new PromoData(PromoType.PROMO_LOYALTY2, "Stamps", "Card number", "Ten stamps, one free").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The first value written is the enum constant's name as a string, not its ordinal.
        assertEquals("PROMO_LOYALTY2", parcel.readString());
        // readString moved the read position forward, so it is rewound here so that CREATOR reads
        // from the start.
        parcel.setDataPosition(0);

        PromoData back = (PromoData) PromoData.CREATOR.createFromParcel(parcel);
        assertEquals(PromoType.PROMO_LOYALTY2, back.promoType);
        assertEquals("Stamps", back.title);
        assertEquals("Card number", back.placeHolder);
        assertEquals("Ten stamps, one free", back.message);
        // Returns the parcel to the platform's pool once the checks are done.
        parcel.recycle();
    }
}
