package app.igen.spectrum.util;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The index of the first entry with the same text as value, or -1; a CharSequence matches the
     * String of the same characters.
     */
    public static int indexOf(Object[] array, Object value) {
        if (array == null || value == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].toString().equals(value.toString())) {
                return i;
            }
        }
        return -1;
    }
}
