/*
 * A shared Boolean callback that ignores the value it receives.
 */
package app.igen.spectrum.maker

object BooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }

}
