/*
 * Maps a stream of user ids to each user's per-circle last-viewed timestamps, keyed by string id;
 * a null id or a missing document yields an empty map.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import org.valnoria.gliv.model.data.Uuid

internal fun CircleService.circlesLastViewedFlow(
    userIds: Flow<Uuid?>
): Flow<Map<String, Timestamp>> {

    // A new id cancels the previous user's document stream, so old timestamps stop arriving.
    return userIds.transformLatest<Uuid?, Map<String, Timestamp>> { id: Uuid? ->

        if (id == null) {
            emitAll(flowOf(emptyMap()))
        } else {

            val circlesLastViewedFlow = userService.userDataDocFlow(id)
                .map { doc ->
                    doc?.getCirclesLastViewed() ?: emptyMap()
                }

            emitAll(circlesLastViewedFlow)
        }
    }
}
