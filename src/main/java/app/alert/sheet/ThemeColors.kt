package app.alert.sheet

/**
 * The theme colour helpers the screens use for their bars, hints and tints (see [ColorBlender]).
 */
object ThemeColors {
    @JvmField
    val blender: ColorBlender = ColorBlender

    @JvmField
    val colorBlender: ColorBlender = ColorBlender

    fun blend(color: Int, ratio: Float): Int = ColorBlender.blend(color, ratio)

    @JvmStatic
    fun applyAlpha(color: Int, ratio: Float): Int = ColorBlender.blend(color, ratio)

    fun blendRGBColors(color: Int, ratio: Float): Int = ColorBlender.blend(color, ratio)
}
