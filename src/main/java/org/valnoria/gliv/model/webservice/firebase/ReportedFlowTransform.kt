package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.queriesCollectionFlow

class ReportedFlowTransform(private val circleService: CircleService) {
    suspend fun FlowCollector<Any?>.invoke(circleIds: Iterable<Uuid>) {
        val queries = circleIds.map { circleId ->
            circleService.postService.responsesRef_vKRpOdg(circleId.uuid)
                .whereGreaterThan("reports", emptyList<Any>())
        }
        emitAll(queriesCollectionFlow(queries, "reportedFlow", ReportedItemMapper()))
    }
}
