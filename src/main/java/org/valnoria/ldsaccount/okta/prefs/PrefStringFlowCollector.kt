/*
 * Reads one String key from each Preferences snapshot and emits the result of nullIfBlank on it.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PrefStringFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val key: Preferences.Key<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // A missing key already yields null from the Preferences lookup, before nullIfBlank runs.
        downstream.emit(preferences[key].nullIfBlank())
    }
}
