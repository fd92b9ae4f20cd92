/*
 * Wraps a Kotlin no-argument function as a Runnable. Each run invokes it once and drops its
 * result.
 */
package app.lists.ui;

import kotlin.jvm.functions.Function0;

public final class CompletionRunnable implements Runnable {
    public final Function0 completion;

    public CompletionRunnable(Function0 function0) {
        this.completion = function0;
    }

    @Override
    public final void run() {
        Function0 function0 = this.completion;
        function0.invoke();
    }
}
