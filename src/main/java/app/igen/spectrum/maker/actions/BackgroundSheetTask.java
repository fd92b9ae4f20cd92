/*
 * Builds and shows the action sheet for choosing a background image, with a cancel button and two
 * other buttons whose clicks go to a new BackgroundSheetListener. Every option reaches the
 * AlertFragment as a bundle argument under a string key. The listener is attached directly on the
 * instance after creation. Nothing is shown while the fragment manager's state is saved.
 */
package app.igen.spectrum.maker.actions;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.igen.spectrum.R;
import app.alert.sheet.AlertFragment;
import app.igen.spectrum.maker.BackgroundActivity;

import common.util.AnimationValueHelper;

public final class BackgroundSheetTask implements Runnable {

    public final BackgroundActivity activity;

    public BackgroundSheetTask(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void run() {
        BackgroundActivity backgroundActivity = this.activity;
        FragmentManager fragmentManager = backgroundActivity.getSupportFragmentManager();
        // Image 0 and a null title go to putImageAndTitle; what ends up in the bundle for them
        // depends on that helper.
        Integer image = 0;
        AlertFragment.AlertType alertType = AlertFragment.AlertType.ACTION_SHEET;
        String cancelTitle = backgroundActivity.getString(R.string.cancel);
        BackgroundSheetListener listener = new BackgroundSheetListener(backgroundActivity);
        // This order fixes the indexes passed to onOtherButtonClick: 0 for the library entry and 1
        // for take photo.
        String[] otherTitles = {backgroundActivity.getString(R.string.choose_from_library), backgroundActivity.getString(R.string.take_photo)};
        String name = AlertFragment.class.getName();
        Bundle bundle = AnimationValueHelper.bundleOf("alert_type", alertType);
        AnimationValueHelper.putImageAndTitle(image, bundle, "alert_image", "alert_title", null);
        bundle.putBoolean("alert_with_animation", false);
        bundle.putString("alert_description", null);
        bundle.putString("cancel_button_title", cancelTitle);
        bundle.putStringArray("other_button_titles", otherTitles);
        bundle.putBoolean("cancelable_ontouchoutside", false);
        // Fragment.instantiate sets the bundle as the fragment's arguments, so the keys above must
        // match the ones AlertFragment reads.
        AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(backgroundActivity, name, bundle);
        alertFragment.listener = listener;
        // A fragment transaction run after state is saved throws IllegalStateException, so the
        // sheet is shown only when state is not saved and the fragment reports itself dismissed.
        // isDismissed is cleared before showing.
        if (alertFragment.isDismissed && !fragmentManager.isStateSaved()) {
            alertFragment.isDismissed = false;
            AnimationValueHelper.showSheet(alertFragment, fragmentManager, "actionSheet", new Handler());
        }
    }
}
