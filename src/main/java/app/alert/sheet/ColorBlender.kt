package app.alert.sheet

import android.graphics.Color

/**
 * Fades a colour: keeps its red, green and blue and scales its alpha by the ratio
 * (1.0 keeps the colour, 0.7 gives 70 % of its opacity).
 */
object ColorBlender {
    @JvmStatic
    fun blend(color: Int, ratio: Float): Int =
        Color.argb(Math.round(Color.alpha(color) * ratio), Color.red(color), Color.green(color), Color.blue(color))

    @JvmStatic
    fun withAlpha(color: Int, ratio: Float): Int = blend(color, ratio)
}
