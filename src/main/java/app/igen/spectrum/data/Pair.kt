package app.igen.spectrum.data

/**
 * Within this package this name shadows kotlin.Pair; JSON accepts any value.
 */
data class Pair(
    val bool: Boolean,
    val JSON: Any
)
