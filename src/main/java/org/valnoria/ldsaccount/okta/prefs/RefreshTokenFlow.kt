/*
 * Presents a nullable-string flow as RefreshToken values by routing every item through
 * RefreshTokenCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.RefreshToken

class RefreshTokenFlow(private val source: Flow<String?>) : Flow<RefreshToken?> {

    override suspend fun collect(collector: FlowCollector<RefreshToken?>) {
        // Each collect call collects source afresh.
        source.collect(RefreshTokenCollector(collector))
    }
}
