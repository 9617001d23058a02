/*
 * Pulls the current church account id stored under authManagerKeys from each Preferences snapshot,
 * and forwards it wrapped or as null.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal class CurrentChurchAccountIdFlowCollector<T> (
    private val downstream: FlowCollector<ChurchAccountId?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit Preferences, otherwise the cast throws.
        val preferences = value as Preferences
        downstream.emit(preferences[impl.authManagerKeys.currentChurchAccountId].nullIfBlank()?.let { ChurchAccountId(it) })
    }
}
