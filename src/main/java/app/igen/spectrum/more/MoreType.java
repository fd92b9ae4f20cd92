package app.igen.spectrum.more;

/**
 * Three more kinds, each with an int value from 0 to 2 that the layout listeners pass to the
 * template lookup.
 */
public enum MoreType {
    BARCODE(0),
    QRCODE(1),
    COUNTER(2);

    public static final MoreCompanion companion = new MoreCompanion(null);
    public int value;

    private MoreType(int i) {
        this.value = i;
    }
}
