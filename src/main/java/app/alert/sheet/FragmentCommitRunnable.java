/*
 * Runnable that shows a LoaderFragment by adding it to the given fragment manager under the tag
 * and committing that transaction onto the back stack. A later popBackStack, as in
 * RemoveFragmentRunnable, undoes it.
 */
package app.alert.sheet;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the loader fragment to the given fragment manager under the tag, puts it on the back stack and commits.
 */
public final class FragmentCommitRunnable implements Runnable {
    public final FragmentManager manager;
    public final LoaderFragment host;
    public final String tag;

    public FragmentCommitRunnable(FragmentManager fragmentManager, LoaderFragment loaderFragment, String str) {
        this.manager = fragmentManager;
        this.host = loaderFragment;
        this.tag = str;
    }

    @Override
    public final void run() {
        FragmentManager manager = this.manager;
        LoaderFragment loaderFragment = this.host;
        String str = this.tag;
        // The captured values are checked for null before any transaction begins.
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(loaderFragment, "this$0");
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        transaction.add(loaderFragment, str);
        // The back stack entry has no name, so a plain popBackStack is what removes it.
        transaction.addToBackStack(null);
        // commit is asynchronous and throws IllegalStateException if the manager has already saved
        // its state.
        transaction.commit();
    }
}
