/*
 * Click handler that closes the info screen by finishing the activity it was built with.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.InfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InfoCloseClickListener implements View.OnClickListener {
    /**
     * This is the activity to finish. It is set once in the constructor and checked non-null on
     * each click.
     */
    public final InfoActivity activity;

    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) infoActivity, "this$0");
        infoActivity.finish();
    }

    public InfoCloseClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }
}
