package app.ui.compose;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contact picker on phone numbers; ComposeFragment.onActivityResult copies the picked
 * number into the recipient field (request 1, its contactPickRequest).
 */
public final class ContactPickClickListener implements View.OnClickListener {
    public final ComposeFragment fragment;

    public ContactPickClickListener(ComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1);
    }
}
