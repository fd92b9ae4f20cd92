/*
 * Keeps one static UserData, taken from UserData.Companion.getSharedData() at class load and
 * replaceable through setUserInfo.
 */
package app.igen.spectrum.data;

public final class UserDataKt {
    private static UserData UserInfo = UserData.Companion.getSharedData();

    public static final UserData getUserInfo() {
        return UserInfo;
    }

    public static final void setUserInfo(UserData userData) {
        UserInfo = userData;
    }
}
