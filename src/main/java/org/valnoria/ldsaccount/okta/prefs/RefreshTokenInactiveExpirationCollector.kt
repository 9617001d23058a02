/*
 * Wraps each upstream OffsetDateTime in a RefreshTokenInactiveExpiration before emitting it
 * downstream, and forwards null as null, so collectors must handle an absent expiration.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration

class RefreshTokenInactiveExpirationCollector<T>(private val downstream: FlowCollector<RefreshTokenInactiveExpiration?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here.
        val offsetDateTime: OffsetDateTime? = value as OffsetDateTime?
        val refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration? = offsetDateTime?.let { RefreshTokenInactiveExpiration(it) }
        downstream.emit(refreshTokenInactiveExpiration)
    }
}
