/*
 * Presents a nullable OffsetDateTime flow as a flow of RefreshTokenExpiration, with
 * RefreshTokenExpirationCollector converting each item.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration

class RefreshTokenExpirationFlow(private val source: Flow<OffsetDateTime?>) : Flow<RefreshTokenExpiration?> {

    override suspend fun collect(collector: FlowCollector<RefreshTokenExpiration?>) {
        // Each collect call collects source anew.
        source.collect(RefreshTokenExpirationCollector(collector))
    }
}
