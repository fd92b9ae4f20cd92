/*
 * Zero-argument function that calls the owner's prepareMapAnimation on the captured view with
 * false, then returns Unit so it fits where a Kotlin Function0 is expected.
 */
package app.lists.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewYLambda extends Lambda implements Function0 {

    public final ChooserAdapter owner;
    public final View view;


	public HideViewYLambda(ChooserAdapter owner, View view) {
		super(0);
		this.owner = owner;
		this.view = view;
	}

	@Override
	public Object invoke() {
		owner.prepareMapAnimation(view, false);
		return Unit.INSTANCE;
	}
}
