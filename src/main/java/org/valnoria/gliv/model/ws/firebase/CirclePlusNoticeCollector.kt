/*
 * Turns each document snapshot into whether notices are on for one circle, read from its
 * notificationPreferences map under the circle id string.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

internal class CirclePlusNoticeCollector(
    private val collector: FlowCollector<Boolean>,
    private val service: CircleService,
    private val circleId: Uuid
) : FlowCollector<DocumentSnapshot> {
    override suspend fun emit(value: DocumentSnapshot) {
        // Notices are on unless the preference is explicitly false
        val b = service.getMap(value, "notificationPreferences")?.let {
            it[circleId.toString()]
        } != false
        collector.emit(b)
    }
}
