/*
 * Turns each member document snapshot from the upstream flow into the list of roles held in one
 * circle, emitting one list per snapshot so collectors follow role changes live.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.Uuid

class MemberRolesMapFlow(
    private val upstream: Flow<DocumentSnapshot>,
    private val circleId: Uuid,
) : Flow<List<CircleRole>> {
    override suspend fun collect(collector: FlowCollector<List<CircleRole>>) {
        upstream.collect { snapshot ->
            // Find this circle's entry in the member document and map its role names to roles
            val circles = snapshot.get("circles.circles") as? List<Any?>
            val roles = (circles?.firstOrNull { (it as Map<*, *>)["circleId"] == circleId.toString() } as Map<*, *>?)?.get("roles") as? List<Any?>
            // A missing circle entry or roles field yields an empty list rather than no emission,
            // and nulls returned by fromString are dropped.
            val list = roles?.mapNotNull { CircleRole.fromString(it as? String) } ?: emptyList()
            collector.emit(list)
        }
    }
}
