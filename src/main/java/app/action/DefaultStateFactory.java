/*
 * Each call to invoke builds a fresh LinkSubmitHelper, while the shared INSTANCE keeps no state of
 * its own.
 */
package app.action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateFactory extends Lambda implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LinkSubmitHelper();
    }
}
