package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.firebase.util.collectionFlow

// Turns each list of liking users into a flow of their public profiles, emitted to the downstream collector
internal class ResponseUsersWhoLikedFlatMapLatest(
    private val service: CircleService,
    private val collector: FlowCollector<Any?>
): FlowCollector<List<Uuid>> {
    /**
     * Suspends until the profile flow for this list completes, so the next list waits unless the
     * caller cancels; order of profiles follows the uuids.
     */
    override suspend fun emit(uuids: List<Uuid>) {
        val likesList = uuids.map {
            service.userService.userRef(it)
        }
        likesList.collectionFlow("responseUsersWhoLiked") { service.asProfilePublic(it, "profile") }.collect(collector)
    }
}
