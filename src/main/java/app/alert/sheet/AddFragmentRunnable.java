package app.alert.sheet;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds the fragment to the fragment manager under the tag, puts it on the back stack and commits.
 */
public class AddFragmentRunnable implements Runnable {
    public final FragmentManager manager;
    public final String tag;
    public final AlertFragment fragment;

    public AddFragmentRunnable(AlertFragment alertFragment, FragmentManager fragmentManager, String str) {
        this.fragment = alertFragment;
        this.manager = fragmentManager;
        this.tag = str;
    }

    @Override
    public void run() {
        FragmentManager manager = this.manager;
        FragmentTransaction transaction = manager.beginTransaction();
        // Added under the tag without a container, so this transaction gives the fragment no place
        // in the view hierarchy.
        transaction.add(this.fragment, this.tag);
        // An unnamed back-stack entry, later popped by DetachFragmentRunnable.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
