/*
 * Opens TemplateSelectionActivity for a chooser cell and passes three extras: the cell's label
 * text, its description text and the name of the chosen screen's category. It then sets the
 * activity's theme colour from the shared manifest. The launch goes through the activity's result
 * launcher, so the outcome comes back to the activity as an ActivityResult.
 */
package app.ui.choose;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.templates.TemplateSelectionActivity;
import app.model.ScreenChooser;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTemplateRunnable implements Runnable {

    public final ChooseActivity activity;
    public final View cellView;
    public final int position;

    public OpenTemplateRunnable(ChooseActivity activity, View cellView, int position) {
        super();
        this.activity = activity;
        this.cellView = cellView;
        this.position = position;
    }

    public final void run() {
        ChooseActivity activity = this.activity;
        View cellView = this.cellView;
        int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cellView, "$v");
        Intent intent = new Intent(activity, TemplateSelectionActivity.class);
        intent.putExtra("label", ((TextView)cellView.findViewById(R.id.chooser_cell_label)).getText().toString());
        intent.putExtra("desc", ((TextView)cellView.findViewById(R.id.chooser_cell_desc)).getText().toString());
        // position indexes getScreens(), so it must be a valid index; the extra holds the enum
        // constant's name as text.
        intent.putExtra("choose_type", ((ScreenChooser)activity.getScreens().get(position)).chooseType.name());
        activity.resultLauncher.launch(intent, null);
        // Zero resource IDs turn off the default window transition for this launch.
        activity.overridePendingTransition(0, 0);
        // themeColor is set after the launch call; it falls back to R.color.mainColor when there
        // is no manifest or the manifest has no colour.
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        if (manifest != null) {
            String it = manifest.getHex_color_schema();
            if (it != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // such as hex digits without a leading '#'.
                activity.themeColor = Color.parseColor(it);
            } else {
                activity.themeColor = activity.getColor(R.color.mainColor);
            }
        } else {
            activity.themeColor = activity.getColor(R.color.mainColor);
        }
    }
}
