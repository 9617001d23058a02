package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.firebase.util.collectionFlow

// Turns each list of reporting users into a flow of their public profiles, emitted to the downstream collector
class ResponseUsersWhoReportedFlatMapLatest(
    private val service: CircleService,
    private val collector: FlowCollector<Any?>
): FlowCollector<List<Uuid>> {
    /**
     * Suspends until the profile flow for this list completes; an empty list still builds a
     * collection flow, with no user references.
     */
    override suspend fun emit(uuids: List<Uuid>) {
        val reportsList = uuids.map {
            service.userService.userRef(it)
        }
        reportsList.collectionFlow("responseUsersWhoReported") { service.asProfilePublic(it, "profile") }.collect(collector)
    }
}
