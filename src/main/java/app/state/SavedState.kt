package app.state

/**
 * The state restored by SavedStateUtils: its entries by key.
 */
class SavedState(val map: Map<String, Any?> = emptyMap())
