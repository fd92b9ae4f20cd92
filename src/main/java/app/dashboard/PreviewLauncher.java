/*
 * Callback, invoked with a Boolean it ignores, that opens the preview screen from the dashboard.
 * It launches only when the fragment's menu map has exactly five entries, which FabMenuSetup
 * builds for apps whose status colour does not match its fixed value. The preview starts without a
 * transition animation.
 */
package app.dashboard;

import android.content.Intent;

import app.igen.spectrum.maker.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewLauncher extends Lambda implements Function1 {
    public final DashboardFragment owner;

    public PreviewLauncher(DashboardFragment dashboardFragment) {
        super(1);
        this.owner = dashboardFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (this.owner.languageIndices.size() == 5) {
            Intent intent = new Intent(this.owner.context, PreviewActivity.class);
            // Request code 3 tags the result returned to this fragment.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            DashboardFragment dashboardFragment = this.owner;
            dashboardFragment.startActivityForResult(intent, 3);
        }
        return Unit.INSTANCE;
    }
}
