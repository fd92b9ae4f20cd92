/*
 * Runnable that undoes the back-stack add of an AlertFragment: it pops the back stack, then
 * commits a separate transaction that removes the fragment from the same fragment manager.
 */
package app.alert.sheet;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Pops the back stack and removes the fragment from its fragment manager.
 */
public class DetachFragmentRunnable implements Runnable {
    public final AlertFragment fragment;

    public DetachFragmentRunnable(AlertFragment alertFragment) {
        this.fragment = alertFragment;
    }

    @Override
    public void run() {
        // getFragmentManager returns null when the fragment is not attached, which makes this call
        // throw; run it only while the fragment is attached.
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        fragmentManager.popBackStack();
        FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
        transaction.remove(this.fragment);
        transaction.commit();
    }
}
