/*
 * Streams one circle from the store. It watches the document at circles/<circleId> under the lane
 * reference that circleService supplies, and turns each snapshot into a Circle.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow

internal class CircleFlowById(
    private val circleService: CircleService,
    private val circleId: Uuid,
) : (Uuid) -> Flow<Circle?> {
    override fun invoke(uuid: Uuid): Flow<Circle?> {
        val reference = circleService.laneRef.collection("circles").document(circleId.uuid)
        // The document's path goes in beside the reference, and each snapshot is mapped with
        // circleService as the receiver so that getAsCircle can resolve.
        return documentFlow(reference, reference.path).map { snapshot ->
            with(circleService) { snapshot.getAsCircle() }
        }
    }
}
