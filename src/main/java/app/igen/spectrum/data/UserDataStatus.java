/*
 * Enumerates three user states: authorized, device token missing, not authorized.
 */
package app.igen.spectrum.data;

public enum UserDataStatus {
    UserAuthorized,
    DeviceTokenMissing,
    UserNotAuthorized
}
