/*
 * A stateless, shared Function0 that does nothing; invoke only returns Unit.INSTANCE. It is
 * written with fully qualified Kotlin types.
 */
package app.lists.ui;

public final class EmptyAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
