package app.igen.spectrum.login.ui;

import android.content.Intent;
import android.util.Log;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.data.BackendCommunicationControllerKt;
import app.igen.spectrum.data.responseModels.UserResponse;
import app.igen.spectrum.login.LoginActivity;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs once the loader has been dismissed. On success it opens the dashboard. Otherwise it logs
 * the response and shows its error, if a response came. The Boolean argument is cast but its
 * value is not used.
 */
public final class LoginNavigator extends Lambda implements Function1 {
    public final boolean success;
    public final LoginActivity activity;
    public final UserResponse response;

    public LoginNavigator(boolean success, LoginActivity activity, UserResponse response) {
        super(1);
        this.success = success;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public Object invoke(Object value) {
        try {
            ((Boolean) value).booleanValue();
            if (success) {
                Intent intent = new Intent(activity.getApplicationContext(), DashboardContainerActivity.class);
                // The no-animation flag together with overridePendingTransition(0, 0) makes the
                // switch instant. finish() takes login off the back stack, so Back does not return
                // to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                activity.finish();
            } else if (response != null) {
                Log.e(activity.logTag, response.toString());
                // showErrorMessage takes a JSONObject, so the response is serialised with Gson and
                // parsed back.
                BackendCommunicationControllerKt.getAPI().showErrorMessage(
                        new JSONObject(new Gson().toJson(response)), EmptyAction.INSTANCE);
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // invoke cannot declare the checked JSONException, so it is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
