/*
 * Converts each nullable string from upstream into a Username and emits it downstream, forwarding
 * null without wrapping it.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.Username

class UsernameCollector<T>(private val downstream: FlowCollector<Username?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-String value throws ClassCastException here.
        val stringValue: String? = value as String?
        val username: Username? = stringValue?.let { Username(it) }
        downstream.emit(username)
    }
}
