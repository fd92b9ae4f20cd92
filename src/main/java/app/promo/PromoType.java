/*
 * Lists the six promo kinds. Each code equals its ordinal, and other classes branch on the ordinal
 * plus one.
 */
package app.promo;

public enum PromoType {
    PROMO_BARCODE1(0),
    PROMO_BARCODE2(1),
    PROMO_QRCODE1(2),
    PROMO_QRCODE2(3),
    PROMO_LOYALTY1(4),
    PROMO_LOYALTY2(5);

    public static final PromoTypeCompanion companion = new PromoTypeCompanion(null);
    public int code;

    /**
     * @param code promo type code, 0-5
     */
    PromoType(int code) {
        this.code = code;
    }
}
