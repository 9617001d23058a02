/*
 * Turns each emitted DocumentSnapshot into the CircleRole list stored for one circle. It takes the
 * first entry of the circles.circles array whose circleId matches, then converts that entry's
 * roles. A null snapshot, a missing field or no matching entry emits an empty list.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleRole

class MemberRolesFlowCollector<T> (
    val unsafeFlow: FlowCollector<List<CircleRole>>,
    val circleId: String
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val snapshot = value as DocumentSnapshot?
        unsafeFlow.emit(if (snapshot != null) run {
            val circles = snapshot.get("circles.circles") as? List<*>
            val circle = (circles ?: emptyList<Any?>()).firstOrNull { item ->
                (item as Map<*, *>)["circleId"] == circleId
            } as Map<*, *>?
            val rolesList = circle?.get("roles") as? List<*>
            // Null entries, non-strings and unknown names are dropped. For example, ["X", 7,
            // null], with X a CircleRole name, gives [X].
            val roles: List<CircleRole>? = rolesList?.mapNotNull map@{
                it?.let { item: Any ->
                    try {
                        CircleRole.valueOf(item as String)
                    } catch (ignored: Exception) {
                        null
                    }
                } ?: return@map null
            }
            roles ?: emptyList()
        } else {
            emptyList()
        })
    }
}
