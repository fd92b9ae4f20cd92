package app.lists.ui;

/**
 * Shared stateless callback that does nothing when invoked.
 */
public final class EmptyAction2 extends m.r.c.j_2 implements m.r.b.a {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return m.l_2.a;
    }
}
