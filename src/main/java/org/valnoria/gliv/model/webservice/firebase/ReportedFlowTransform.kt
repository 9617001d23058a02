/*
 * Builds one query per circle over its responses collection. It emits, as AdministrationItem
 * lists, everything queriesCollectionFlow produces for those queries with ReportedItemMapper.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.queriesCollectionFlow

class ReportedFlowTransform(private val circleService: CircleService) {
    suspend fun FlowCollector<List<AdministrationItem>>.invoke(circleIds: Iterable<Uuid>) {
        // A greater-than comparison against an empty array matches documents whose reports field
        // is a non-empty array.
        val queries = circleIds.map { circleId ->
            circleService.postService.responsesRef(circleId)
                .whereGreaterThan("reports", emptyList<Any>())
        }
        emitAll(queries.queriesCollectionFlow("reportedFlow", ReportedItemMapper()))
    }
}
