/*
 * Handles a pick in a single-choice dialog. The chosen label is written into a target TextView.
 * When that view is the app-category field of the info screen's binding, the label and its
 * matching category id are also stored on the shared manifest. The chosen index selects from both
 * the items array and the CategoriesId resource array, so the two must line up position by
 * position.
 */
package app.igen.spectrum.maker.actions;

import android.content.DialogInterface;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.InfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDialogClickListener implements DialogInterface.OnClickListener {
    public final TextView textView;
    public final InfoActivity activity;
    public final String[] items;

    public final void onClick(DialogInterface dialog, int i) {
        TextView textView2 = this.textView;
        InfoActivity infoActivity = this.activity;
        String[] strArr = this.items;
        Intrinsics.checkNotNullParameter((Object) textView2, "$textView");
        Intrinsics.checkNotNullParameter((Object) infoActivity, "this$0");
        Intrinsics.checkNotNullParameter((Object) strArr, "$items");
        // This is an identity check against the binding's category view. Any other target only
        // gets its text updated.
        if (Intrinsics.areEqual((Object) textView2, (Object) infoActivity.getBinding().details.appCategory)) {
            ManifestController.Companion companion = ManifestController.Companion;
            Manifest manifest = companion.getShared().getManifest();
            if (manifest != null) {
                manifest.setCategory(strArr[i]);
            }
            Manifest manifest2 = companion.getShared().getManifest();
            if (manifest2 != null) {
                // Index i is reused here, so CategoriesId needs at least as many entries as items.
                // For example, choosing index 2 stores items[2] as the category and
                // CategoriesId[2] as its id.
                manifest2.setCategory_id(infoActivity.getResources().getStringArray(R.array.CategoriesId)[i]);
            }
        }
        textView2.setText(strArr[i]);
    }

    public CategoryDialogClickListener(TextView textView2, InfoActivity infoActivity, String[] strArr) {
        this.textView = textView2;
        this.activity = infoActivity;
        this.items = strArr;
    }
}
