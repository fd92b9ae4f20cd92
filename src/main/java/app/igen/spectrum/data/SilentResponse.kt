package app.igen.spectrum.data

/**
 * Result of getSilentResponse: the success flag and the response body or error. body accepts any
 * value.
 */
data class SilentResponse(
    val isSuccess: Boolean,
    val body: Any
)
