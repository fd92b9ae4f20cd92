/*
 * Click handler for the app tag field that opens a single-choice dialog over the AppCategories
 * resource array, preselecting the entry that matches the tag's current text and handing
 * infoAppTag to the dialog.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.InfoActivity;
import app.igen.spectrum.util.ArrayUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InfoCategoryClickListener implements View.OnClickListener {
	public final InfoActivity infoActivity;

	@Override
	public final void onClick(View view) {
		InfoActivity infoActivity = this.infoActivity;
		int flag = InfoActivity.FLAG_NONE;
		Intrinsics.checkNotNullParameter(infoActivity, "this$0");
		// The array is read twice: this copy is only searched for the current text, and the second
		// copy is the list handed to the dialog.
		String[] appCategories = infoActivity.getResources().getStringArray(R.array.AppCategories);
		Intrinsics.checkNotNullExpressionValue(appCategories, "resources.getStringArray(R.array.AppCategories)");
		String[] appCategories2 = infoActivity.getResources().getStringArray(R.array.AppCategories);
		Intrinsics.checkNotNullExpressionValue(appCategories2, "resources.getStringArray(R.array.AppCategories)");
		TextView infoAppTag = infoActivity.getBinding().infoView.infoAppTag;
		Intrinsics.checkNotNullExpressionValue(infoAppTag, "binding.infoView.infoAppTag");
		// The preselected index is the position of infoAppTag's current text within the category
		// array, as found by ArrayUtils.indexOf.
		infoActivity.showSingleChoiceDialog("Business", appCategories2, infoAppTag, ArrayUtils.indexOf(appCategories, infoActivity.getBinding().infoView.infoAppTag.getText()));
	}

	public InfoCategoryClickListener(InfoActivity infoActivity) {
		this.infoActivity = infoActivity;
	}
}
