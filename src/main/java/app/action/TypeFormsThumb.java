/*
 * A one-argument function that casts its input to String and returns
 * AnimationValueHelper.concat(name, "thumb", name); INSTANCE is shared.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TypeFormsThumb extends Lambda implements Function1 {
    public static final TypeFormsThumb INSTANCE = new TypeFormsThumb();

    public TypeFormsThumb() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String name = (String)value;
        return AnimationValueHelper.concat(name, "thumb", name);
    }
}
