/*
 * Forwards each upstream String as an AccountDisplayName.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountDisplayName

internal class DisplayNameFlowCollector<T>(
    private val downstream: FlowCollector<AccountDisplayName?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value passes through as null. No blank check is applied here, unlike the
        // preference collectors.
        downstream.emit((value as String?)?.let(::AccountDisplayName))
    }
}
