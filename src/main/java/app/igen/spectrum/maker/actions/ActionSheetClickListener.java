/*
 * Click handler that builds an action-sheet AlertFragment with two choices, editing the app name
 * and adding a logo, and shows it over the maker screen. The alert type, labels and flags reach
 * the fragment through its arguments Bundle, while the MakerSheetListener that receives the picked
 * choice is set directly on the new instance.
 */
package app.igen.spectrum.maker.actions;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.igen.spectrum.R;
import app.alert.sheet.AlertFragment;
import app.igen.spectrum.maker.MakerActivity;
import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetClickListener implements View.OnClickListener {
	public final MakerActivity activity;

	@Override
	public final void onClick(View view) {
		MakerActivity makerActivity = this.activity;
		int flag = MakerActivity.FLAG_NONE;
		Intrinsics.checkNotNullParameter(makerActivity, "this$0");
		FragmentManager supportFragmentManager = makerActivity.getSupportFragmentManager();
		int i = AlertFragment.defaultCode;
		Integer num = 0;
		AlertFragment.AlertType alertType = AlertFragment.AlertType.ACTION_SHEET;
		String[] strArr = {makerActivity.getString(R.string.edit_app_name), makerActivity.getString(R.string.add_logo)};
		MakerSheetListener makerSheetListener = new MakerSheetListener(makerActivity);
		Bundle bundle = new Bundle();
		bundle.putSerializable("alert_type", alertType);
		bundle.putInt("alert_image", num.intValue());
		bundle.putString("alert_title", null);
		bundle.putBoolean("alert_with_animation", false);
		bundle.putString("alert_description", null);
		bundle.putString("cancel_button_title", "");
		bundle.putStringArray("other_button_titles", strArr);
		bundle.putBoolean("cancelable_ontouchoutside", true);

		AlertFragment instantiate =
				(AlertFragment) Fragment.instantiate(makerActivity, AlertFragment.class.getName(), bundle);
		// The listener is a plain field and not a Bundle entry, so it is not part of the
		// fragment's arguments and has to be set on each instance created here.
		instantiate.listener = makerSheetListener;

		// The sheet is shown only when the fragment reports itself dismissed and the fragment
		// manager has not yet saved its state; otherwise the click does nothing.
		if (!instantiate.isDismissed || supportFragmentManager.isStateSaved()) {
			return;
		}
		// The instance is marked as not dismissed before showSheet adds it under the tag
		// actionSheet.
		instantiate.isDismissed = false;
		AnimationValueHelper.showSheet(instantiate, supportFragmentManager, "actionSheet", new Handler());
	}

	public ActionSheetClickListener(MakerActivity makerActivity) {
		this.activity = makerActivity;
	}
}
