/*
 * Holds a badge's earn and show flags and a count, and moves them to and from JSON. setData writes
 * the three values under the keys "earn", "show" and "count", and the JSONObject constructor reads
 * the same keys back, so the two must keep their key names in step.
 */
package app.igen.spectrum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeData {
    private int count;
    private boolean earn;
    private boolean show;

    public BadgeData() {
        this(false, false, 0, 7, null);
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean getEarn() {
        return this.earn;
    }

    public final boolean getShow() {
        return this.show;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setEarn(boolean earn) {
        this.earn = earn;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }

    public BadgeData(boolean earn, boolean show, int count) {
        this.earn = earn;
        this.show = show;
        this.count = count;
    }

    // Bits of the mask mark the arguments that take their default value.
    public BadgeData(boolean earn, boolean show, int count, int mask, DefaultConstructorMarker marker) {
        // With mask 7 = 1 | 2 | 4 all three bits are set, so every argument is replaced and the
        // result is false, false, 0, as the no-argument constructor asks.
        this((mask & 1) != 0 ? false : earn, (mask & 2) != 0 ? false : show, (mask & 4) != 0 ? 0 : count);
    }

    public final String setData() {
        try {
            JSONObject json = new JSONObject();
            json.put("earn", this.earn);
            json.put("show", this.show);
            json.put("count", this.count);
            String string = json.toString();
            return string == null ? "" : string;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing key or a value of the wrong type makes getBoolean or getInt throw JSONException.
     */
    public BadgeData(JSONObject json) throws JSONException {
        this(false, false, 0, 7, null);
        Intrinsics.checkNotNullParameter(json, "json");
        this.earn = json.getBoolean("earn");
        this.show = json.getBoolean("show");
        this.count = json.getInt("count");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
