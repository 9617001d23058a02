/*
 * Adapts a flow of nullable Circle values into a flow of member collections by wrapping each
 * collector in MembersFlowCollector.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle

class MembersFlow(
    val unsafeTransform: Flow<Circle?>
) : Flow<Collection<Circle.Member>> {
    override suspend fun collect(collector: FlowCollector<Collection<Circle.Member>>) {
        unsafeTransform.collect(MembersFlowCollector(collector))
    }
}
