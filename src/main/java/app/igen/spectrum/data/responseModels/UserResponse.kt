package app.igen.spectrum.data.responseModels

/**
 * SocialData is held as nullable text here, not as the SocialData type.
 */
data class UserResponse(
    var result: String,
    var UserGuid: String,
    var UserEmail: String,
    var DeviceToken: String,
    var UserId: String,
    var UserStatusId: String,
    var ScreenCount: String,
    var HasScreens: String,
    var Screens: List<String>,

    var ErrorCode: String,
    var ErrorMessage: String?,

    var SocialData: String?


)
