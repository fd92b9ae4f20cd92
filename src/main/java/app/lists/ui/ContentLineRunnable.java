/*
 * Animates the width of the content_line_2 view over 300 ms to the adapter's second alternate
 * height, converted from dp to pixels, with a no-op final action.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.R;

public final class ContentLineRunnable implements Runnable {

    public final ChooserAdapter owner;
    public final View view;

	public ContentLineRunnable(ChooserAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void run() {
		ChooserAdapter owner2 = owner;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
		View contentLine = view.findViewById(R.id.content_line_2);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentLine, "view.content_line_2");
		Context context = owner.context;
		// The dp value is element 1 of alternateHeights times densityDpi / 160. For example, 40 at
		// 320 dpi gives 80 px, and the int cast drops fractions. The call throws if the list has
		// fewer than two entries.
		owner.animateWidth(contentLine, 300, (int) (((float) context.getResources().getDisplayMetrics().densityDpi / ((float) 160)) * ((float) ((Number) owner.alternateHeights.get(1)).intValue())), NoOpAction.INSTANCE);
	}
}
