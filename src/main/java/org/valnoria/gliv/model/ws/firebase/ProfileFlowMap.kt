/*
 * Maps each snapshot from the wrapped flow to a nullable public profile read from its profile
 * field, caches it under the fixed user id and passes it downstream.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid

internal class ProfileFlowMap(
    private val unsafeTransform: Flow<DocumentSnapshot>,
    private val service: CircleService,
    private val userId: Uuid,
) : Flow<ProfilePublic?>
{
    override suspend fun collect(collector: FlowCollector<ProfilePublic?>) = unsafeTransform.collect {
        val pp = service.asProfilePublic(it, "profile")
        // A null profile skips the cache but is still emitted.
        pp?.let { service.profileCache.put(userId, pp) }
        collector.emit(pp)
    }
}
