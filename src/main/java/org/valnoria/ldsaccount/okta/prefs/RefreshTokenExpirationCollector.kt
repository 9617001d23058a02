/*
 * Maps each upstream OffsetDateTime to a RefreshTokenExpiration for the downstream collector, and
 * forwards null as null rather than wrapping it.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration

class RefreshTokenExpirationCollector<T>(private val downstream: FlowCollector<RefreshTokenExpiration?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not an OffsetDateTime throws ClassCastException at this cast.
        val offsetDateTime: OffsetDateTime? = value as OffsetDateTime?
        val refreshTokenExpiration: RefreshTokenExpiration? = offsetDateTime?.let { RefreshTokenExpiration(it) }
        downstream.emit(refreshTokenExpiration)
    }
}
