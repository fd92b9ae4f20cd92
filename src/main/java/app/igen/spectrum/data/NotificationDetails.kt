/*
 * Three required string identifiers for a push notification.
 */
package app.igen.spectrum.data

data class NotificationDetails(
    val PushId: String,
    val TagGuid: String,
    val CloudId: String
)
