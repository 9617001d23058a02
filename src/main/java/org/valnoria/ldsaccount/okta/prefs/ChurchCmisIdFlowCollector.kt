/*
 * Maps each nullable string to a ChurchCmisId and emits it downstream. A null value is passed on
 * as null and is not wrapped.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchCmisId

internal class ChurchCmisIdFlowCollector(
    private val collector: FlowCollector<ChurchCmisId?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val id = value?.let(::ChurchCmisId)
        collector.emit(id)
    }
}
