/*
 * Opens a single-choice "Rating" dialog offering 17+ and 4+, which writes into the appRated text
 * view.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.InfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InfoRatingClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) infoActivity, "this$0");
        // The preselected index is parsed from the appRated view's tag, so that tag must hold an
        // integer string. A null tag throws NullPointerException and a non-numeric tag throws
        // NumberFormatException.
        infoActivity.showSingleChoiceDialog("Rating", new String[]{"17+", "4+"}, (TextView) infoActivity.findCachedView(R.id.appRated), Integer.parseInt(((TextView) infoActivity.findCachedView(R.id.appRated)).getTag().toString()));
    }

    public InfoRatingClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
