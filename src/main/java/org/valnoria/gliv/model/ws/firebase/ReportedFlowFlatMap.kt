/*
 * Builds one query per circle id for responses whose reports value orders above an empty list,
 * such as a non-empty array. It merges them through queriesCollectionFlow and sends each match to
 * the caller's collector as a post-review administration item.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.AdministrationType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.ws.firebase.util.queriesCollectionFlow

internal class ReportedFlowFlatMap(private val service: CircleService)
{
    suspend operator fun invoke(collector: FlowCollector<AdministrationItem>, circleIds: Iterable<Uuid>) =
        circleIds.map { service.responsesRef(it).whereGreaterThan("reports", emptyList<String>()) }
            .queriesCollectionFlow("reportedFlow") {
                // The response document sits in a collection below its circle document
                val circleId = requireNotNull(it.reference.parent.parent?.id) { "circleId not found in path" }
                // circleName is null when the field is absent.
                val adminItem = AdministrationItem(
                    AdministrationType.POST_REVIEW,
                    circleId.uuid,
                    it.getString("circleName"),
                )

                adminItem
            }.collect(collector)
}
