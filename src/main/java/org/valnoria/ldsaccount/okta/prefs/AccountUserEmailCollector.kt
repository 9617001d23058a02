/*
 * Converts each nullable string from an upstream flow into an AccountUserEmail and forwards it
 * downstream, passing null through unwrapped.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccountUserEmail

class AccountUserEmailCollector<T>(private val downstream: FlowCollector<AccountUserEmail?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a String throws ClassCastException at this cast.
        val stringValue: String? = value as String?
        val accountUserEmail: AccountUserEmail? = stringValue?.let { AccountUserEmail(it) }
        downstream.emit(accountUserEmail)
    }
}
