/*
 * Wraps a nullable-string flow so that each collect maps its values to ChurchCmisId through a
 * ChurchCmisIdFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisId

internal class ChurchCmisIdFlow(private val flow: Flow<String?>) : Flow<ChurchCmisId?> {

    override suspend fun collect(collector: FlowCollector<ChurchCmisId?>) {
        flow.collect(ChurchCmisIdFlowCollector(collector))
    }
}
