/*
 * Builds a SavedState from Bundles. With no saved Bundle it copies each entry of the initial
 * Bundle, or gives an empty SavedState when that is null too. Otherwise it pairs the saved "keys"
 * and "values" lists by index.
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import java.util.HashMap
import java.util.LinkedHashMap

internal object SavedStateUtils {
    @JvmStatic
    fun restoreState(savedState: Bundle?, initialState: Bundle?): SavedState {
        val savedStateMap = if (savedState == null) {
            initialState?.keySet()?.map { Pair(it, initialState.get(it)) }?.toMap(HashMap<String, Any?>())
        } else {
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // Missing or unequal lists throw instead of pairing entries out of range.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order.
            keys.indices.map { Pair(keys[it] as String, values[it]) }.toMap(LinkedHashMap<String, Any?>())
        }
        return if (savedStateMap == null) SavedState() else SavedState(savedStateMap)
    }
}
