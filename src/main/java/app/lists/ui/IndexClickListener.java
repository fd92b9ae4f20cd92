/*
 * A click listener that passes the position it was built with to a one-argument Kotlin function;
 * GalleryAdapter attaches one to each bound cell, so a tap reports that cell's adapter position.
 */
package app.lists.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {
    public final Function1 listener;

    public final int position;

    public IndexClickListener(Function1 function1, int position) {
        this.listener = function1;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.listener;
        int position = this.position;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        // The int position is boxed to an Integer for the generic invoke call.
        function1.invoke(position);
    }
}
