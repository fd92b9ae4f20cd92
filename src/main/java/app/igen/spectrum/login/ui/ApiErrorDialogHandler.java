/*
 * A one-argument callback that shows an alert when the stored ApiException has status code 7. The
 * alert uses the api_0 title and description strings. For any other status code it does nothing
 * and returns Unit.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.R;
import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.common.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiErrorDialogHandler extends Lambda implements Function1 {
    public final ApiException result;
    public final LoginActivity activity;

    public ApiErrorDialogHandler(ApiException result, LoginActivity activity) {
        super(1);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Only the status code of the stored exception decides whether an alert is shown. The
        // Boolean argument is cast but its value plays no part in the choice.
        if (result.getStatusCode() == 7) {
            LoginActivity activity = this.activity;
            String string = activity.getString(R.string.api_0_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.api_0_title)");
            String string2 = this.activity.getString(R.string.api_0_description);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.api_0_description)");
            // The alert's callback is the shared ClearFlagHandler instance, so whatever Boolean
            // the alert reports leads to no further step. The nulls and the 19 are passed to the
            // activity's defaults helper as given.
            LoginActivity.showAlertWithDefaults(activity, null, null, string, string2, null, ClearFlagHandler.instance, 19);
        }
        return Unit.INSTANCE;
    }
}
