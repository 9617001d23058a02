/*
 * Converts each nullable string emitted upstream into a RefreshToken for the downstream collector,
 * keeping null as null.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshToken

class RefreshTokenCollector<T>(private val downstream: FlowCollector<RefreshToken?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-String value throws ClassCastException here.
        val stringValue: String? = value as String?
        val refreshToken: RefreshToken? = stringValue?.let { RefreshToken(it) }
        downstream.emit(refreshToken)
    }
}
