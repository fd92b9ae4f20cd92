/*
 * Zero-argument Kotlin function that clears the owner's clickLocked flag and returns Unit.
 * MediaAnimationLambda runs it when its slide animation ends.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSFlagLambda extends Lambda implements Function0 {

    public final ChooserAdapter owner;


	public ClearSFlagLambda(ChooserAdapter owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		owner.clickLocked = false;
		return Unit.INSTANCE;
	}
}
