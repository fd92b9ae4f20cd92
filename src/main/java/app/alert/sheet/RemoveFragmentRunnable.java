/*
 * Runnable that takes a LoaderFragment off screen. It pops the back stack entry that
 * FragmentCommitRunnable added, commits a separate transaction removing the fragment from the same
 * manager, then passes true to the completion.
 */
package app.alert.sheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pops the back stack, removes the loader fragment from its fragment manager and reports {@code true} to the completion callback.
 */
public final class RemoveFragmentRunnable implements Runnable {
    public final LoaderFragment loaderFragment;
    public final Function1 completion;

    public RemoveFragmentRunnable(LoaderFragment loaderFragment, Function1 function1) {
        this.loaderFragment = loaderFragment;
        this.completion = function1;
    }

    @Override
    public final void run() {
        Fragment fragment = this.loaderFragment;
        Function1 function1 = this.completion;
        // Both captured values are checked for null before the fragment manager is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$completion");
        // requireFragmentManager throws IllegalStateException when the fragment is not attached,
        // so run this only while it is attached.
        FragmentManager fragmentManager = fragment.requireFragmentManager();
        fragmentManager.popBackStack();
        FragmentTransaction transaction = fragment.requireFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "requireFragmentManager().beginTransaction()");
        transaction.remove(fragment);
        // commit only schedules the removal, so the completion below runs before the fragment has
        // actually been removed.
        transaction.commit();
        function1.invoke(Boolean.valueOf(true));
    }
}
