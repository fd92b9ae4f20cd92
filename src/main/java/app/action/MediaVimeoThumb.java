/*
 * Casts its single argument to String and returns AnimationValueHelper.concat(name, "thumb",
 * name); INSTANCE is the shared stateless copy.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaVimeoThumb extends Lambda implements Function1 {
    public static final MediaVimeoThumb INSTANCE = new MediaVimeoThumb();

    public MediaVimeoThumb() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String name = (String)value;
        return AnimationValueHelper.concat(name, "thumb", name);
    }
}
