/*
 * Function0 used as the service image's end action. It goes through five service lines in order.
 * Each line gets a 200 ms ViewPropertyAnimator fade to full alpha and an animateScale call with
 * 1.3f, 200 ms, true, 1.0f and false. Lines one to four end with NoOpAction2. Line five ends with
 * ServiceUnlockClicksAction, which clears the adapter's clickLocked flag. All five lines are
 * started one after another in this single call, not chained through end actions.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLinesAnimator extends Lambda implements Function0 {
    public final View view;
    public final ChooserAdapter host;

    public ServiceLinesAnimator(View view, ChooserAdapter chooserAdapter) {
        super(0);
        this.view = view;
        this.host = chooserAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // alpha animates from the current value to 1.0f, so a line that is already fully visible
        // shows no fade.
        this.view.findViewById(R.id.service_line_1).animate().alpha(1.0f).setDuration(200).start();
        ChooserAdapter chooserAdapter = this.host;
        View findViewById = this.view.findViewById(R.id.service_line_1);
        chooserAdapter.animateScale(findViewById, 1.3f, 200L, true, 1.0f, false, NoOpAction2.INSTANCE);
        this.view.findViewById(R.id.service_line_2).animate().alpha(1.0f).setDuration(200).start();
        ChooserAdapter chooserAdapter2 = this.host;
        View findViewById2 = this.view.findViewById(R.id.service_line_2);
        chooserAdapter2.animateScale(findViewById2, 1.3f, 200L, true, 1.0f, false, NoOpAction2.INSTANCE);
        this.view.findViewById(R.id.service_line_3).animate().alpha(1.0f).setDuration(200).start();
        ChooserAdapter chooserAdapter3 = this.host;
        View findViewById3 = this.view.findViewById(R.id.service_line_3);
        chooserAdapter3.animateScale(findViewById3, 1.3f, 200L, true, 1.0f, false, NoOpAction2.INSTANCE);
        this.view.findViewById(R.id.service_line_4).animate().alpha(1.0f).setDuration(200).start();
        ChooserAdapter chooserAdapter4 = this.host;
        View findViewById4 = this.view.findViewById(R.id.service_line_4);
        chooserAdapter4.animateScale(findViewById4, 1.3f, 200L, true, 1.0f, false, NoOpAction2.INSTANCE);
        // Line five's scale animation is the one given the unlocking end action. clickLocked
        // clears when that scale ends, not when any fade ends.
        this.view.findViewById(R.id.service_line_5).animate().alpha(1.0f).setDuration(200).start();
        ChooserAdapter chooserAdapter5 = this.host;
        View findViewById5 = this.view.findViewById(R.id.service_line_5);
        // Only line five passes a follow-up, ServiceUnlockClicksAction, and its last argument is 32
        // instead of 96. Every line uses the same 200 ms duration.
        chooserAdapter5.animateScale(findViewById5, 1.3f, 200L, true, 1.0f, false, new ServiceUnlockClicksAction(this.host));
        return Unit.INSTANCE;
    }
}
