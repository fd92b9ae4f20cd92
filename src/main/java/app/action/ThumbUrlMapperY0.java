/*
 * Singleton one-argument function whose invoke casts its argument to String and returns
 * AnimationValueHelper.checkParameter called with that string, the literal "thumb", and the string
 * again.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbUrlMapperY0 extends Lambda implements Function1 {
    public static final ThumbUrlMapperY0 INSTANCE = new ThumbUrlMapperY0();

    public ThumbUrlMapperY0() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        return AnimationValueHelper.checkParameter(str, "thumb", str);
    }
}
