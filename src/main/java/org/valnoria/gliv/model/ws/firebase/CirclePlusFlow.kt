/*
 * Streams the Plus view of one circle for one user, gated by a Boolean flow: while the flag is
 * false it yields null, and while true it combines the circle stream with whether the user data
 * document exists.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.ws.firebase.util.documentFlow

internal fun CircleService.circlePlusFlow(
    circleId: Uuid,
    userId: Uuid,
    plusFlow: Flow<Boolean>
): Flow<CirclePlus?> {

    // transformLatest cancels the running inner stream whenever the flag changes, so Firestore
    // listeners from the previous state stop.
    return plusFlow.transformLatest<Boolean, CirclePlus?> { hasPlus: Boolean ->

        if (!hasPlus) {
            emitAll(flowOf(null))
        } else {

            val circleFlow = circleFlow(circleId)
            // Only existence matters here; a null snapshot counts as false.
            val userFlow = documentFlow(userService.userDataRef())
                .map { doc ->
                    doc?.exists() == true
                }
            val circlePlusFlow = circleFlow.combine(userFlow) { circle, userFlag ->
                circlePlusBuild(userId, circle, userFlag)
            }.flowOnDefault()

            emitAll(circlePlusFlow)
        }
    }
}
