/*
 * Turns a nullable OffsetDateTime flow into a RefreshTokenInactiveExpiration flow, with
 * RefreshTokenInactiveExpirationCollector converting each item.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration

class RefreshTokenInactiveExpirationFlow(private val source: Flow<OffsetDateTime?>) : Flow<RefreshTokenInactiveExpiration?> {

    override suspend fun collect(collector: FlowCollector<RefreshTokenInactiveExpiration?>) {
        // Each collect call collects source anew and wraps the given collector, so nulls pass
        // through unconverted.
        source.collect(RefreshTokenInactiveExpirationCollector(collector))
    }
}
