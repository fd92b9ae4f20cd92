/*
 * A one-argument function that casts its input to String and passes it twice to
 * AnimationValueHelper.concat with "thumb" between them, returning that result.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoogleFormsThumb extends Lambda implements Function1 {
    public static final GoogleFormsThumb INSTANCE = new GoogleFormsThumb();

    public GoogleFormsThumb() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String name = (String)value;
        return AnimationValueHelper.concat(name, "thumb", name);
    }
}
