/*
 * A one-argument function that casts its input to String and returns AnimationValueHelper.concat
 * of that string, "thumb", and the same string again.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceTicketsThumb extends Lambda implements Function1 {
    public static final ServiceTicketsThumb INSTANCE = new ServiceTicketsThumb();

    public ServiceTicketsThumb() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails at this cast with ClassCastException.
        String name = (String)value;
        return AnimationValueHelper.concat(name, "thumb", name);
    }
}
