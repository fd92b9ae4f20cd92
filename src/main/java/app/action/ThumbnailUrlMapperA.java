package app.action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a String name and passes it twice to d, with "thumb" between. A non-String argument
 * throws.
 */
public final class ThumbnailUrlMapperA extends Lambda implements Function1 {
    public static final ThumbnailUrlMapperA INSTANCE = new ThumbnailUrlMapperA();

    public ThumbnailUrlMapperA() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        return h.a.b.a.a.d(name, "thumb", name);
    }
}
