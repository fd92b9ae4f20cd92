/*
 * A two-argument callback that takes a success Boolean and a UserResponse. It dismisses the
 * activity's loader and gives the loader's dismiss call a LoginNavigator built from both values.
 */
package app.igen.spectrum.login.ui;

import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.data.responseModels.UserResponse;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseHandler extends Lambda implements Function2 {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        boolean success = (Boolean) first;
        UserResponse response1 = (UserResponse) second;
        LoginActivity activity = this.activity;
        LoaderFragment loader = activity.loader;
        // The loader must already be stored on the activity, as AppleSignInSuccessListener does.
        // If it is not, the uninitialized-property exception is thrown and no navigation happens.
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        loader.dismiss(new LoginNavigator(success, activity, response1));
        return Unit.INSTANCE;
    }
}
