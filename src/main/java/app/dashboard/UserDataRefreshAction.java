/*
 * Shared zero-argument function that calls changeUserData on the current user info and returns
 * Unit. Its body is the same as UserDataSyncAction's.
 */
package app.dashboard;

import app.igen.spectrum.data.UserDataKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserDataRefreshAction extends Lambda implements Function0 {
    public static final UserDataRefreshAction INSTANCE = new UserDataRefreshAction();

    public UserDataRefreshAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        UserDataKt.getUserInfo().changeUserData();
        return Unit.INSTANCE;
    }
}
