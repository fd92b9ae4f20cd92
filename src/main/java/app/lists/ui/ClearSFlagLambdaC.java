/*
 * Zero-argument Kotlin function with the same effect as ClearSFlagLambda: invoking it sets the
 * owner's clickLocked to false and returns Unit.
 */
package app.lists.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSFlagLambdaC extends Lambda implements Function0 {

    public final ChooserAdapter owner;


	public ClearSFlagLambdaC(ChooserAdapter owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		owner.clickLocked = false;
		return Unit.INSTANCE;
	}
}
