/*
 * Turns each upstream document snapshot into a Circle through CircleService, in order.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle

internal class CircleFlow(
    private val upstream: Flow<DocumentSnapshot>,
    private val service: CircleService
) : Flow<Circle> {
    override suspend fun collect(collector: FlowCollector<Circle>) {
        upstream.collect {
            // Emit suspends until the downstream collector handles the value, so each conversion
            // waits for the last one.
            collector.emit(service.getAsCircle(it))
        }
    }
}
