/*
 * Applies the same thumb-name rule as its sibling functions: the String argument is passed to
 * AnimationValueHelper.concat as both first and last part, with "thumb" between.
 */
package app.action;

import common.util.AnimationValueHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListSimpleRoundThumb extends Lambda implements Function1 {
    public static final ListSimpleRoundThumb INSTANCE = new ListSimpleRoundThumb();

    public ListSimpleRoundThumb() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails here with ClassCastException.
        String name = (String)value;
        return AnimationValueHelper.concat(name, "thumb", name);
    }
}
