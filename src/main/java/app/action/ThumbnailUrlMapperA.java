/*
 * Function1 shared through INSTANCE that casts its argument to String and returns
 * AnimationValueHelper.d called with that string, the literal "thumb", and the same string again.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailUrlMapperA extends Lambda implements Function1 {
    public static final ThumbnailUrlMapperA INSTANCE = new ThumbnailUrlMapperA();

    public ThumbnailUrlMapperA() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        return AnimationValueHelper.d(name, "thumb", name);
    }
}
