/*
 * Maps each incoming document snapshot to the id of the listed circle whose document holds the
 * most members, loading each circle document on Dispatchers.IO, and forwards that id, or null,
 * downstream.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid

class HomeUnitCircleIdCollector(
    private val downstream: FlowCollector<Uuid?>,
    private val service: CircleService
) : FlowCollector<DocumentSnapshot> {

    override suspend fun emit(value: DocumentSnapshot) {
        val circles = value.get("circles.circles") as? List<*>
        // A missing or non-list circles.circles field emits null instead of failing.
        if (circles == null) {
            downstream.emit(null)
            return
        }
        // The home unit circle is the one with the most members
        var largestId: Uuid? = null
        var largestNum = 0
        for (circle in circles) {
            // Entries that are not maps, or whose circleId is absent or not turned into a Uuid by
            // getUuid, are skipped.
            val circleMap = circle as? Map<*, *> ?: continue
            val circleId = (circleMap["circleId"] as? String)?.let { getUuid(it) } ?: continue
            val members = withContext(Dispatchers.IO) {
                service.circleDoc(circleId).get("members") as? List<*>
            } ?: emptyList<Any>()
            // Strict greater-than keeps the first circle on ties, and circles with zero members
            // never win, so sizes 0, 3, 3 pick the second entry and all-empty emits null.
            if (members.size > largestNum) {
                largestId = circleId
                largestNum = members.size
            }
        }

        downstream.emit(largestId)
    }
}
