package app.dashboard

/**
 * Runs when the language picker's done button is pressed. The choice itself is saved and applied
 * by SelectionDialogClickListener when an item is picked, so nothing is left to do here.
 */
object LanguageSelectedCallback : () -> Unit {
    override fun invoke() {}
}
