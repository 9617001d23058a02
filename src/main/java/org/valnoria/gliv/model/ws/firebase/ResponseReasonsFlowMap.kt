/*
 * Turns each snapshot's reasons map into a map from uuid keys to parsed report reasons and emits
 * one such map per snapshot.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.ux.circle.feed.ReportReason

internal class ResponseReasonsFlowMap(
    private val unsafeTransform: Flow<DocumentSnapshot>,
    private val service: CircleService
): Flow<Map<Uuid, List<ReportReason>>>
{
    override suspend fun collect(collector: FlowCollector<Map<Uuid, List<ReportReason>>>) = unsafeTransform.collect { snapshot: DocumentSnapshot ->
        val mapOfLists = buildMap {
            // A null map leaves the result empty, and the empty map is still emitted.
            val mapValues = service.getMap(snapshot, "reasons")
            mapValues
                ?.forEach { (key, list) ->
                    val reasonList = list as? List<*>
                    // Values that aren't lists are skipped silently, but a non-string element
                    // below throws ClassCastException.
                    if (reasonList != null) {
                        // Two keys giving the same uuid keep only the later entry.
                        put(key.uuid, reasonList.map { it as String }.map { ReportReason.fromString(it) })
                    }
                }
        }
        collector.emit(mapOfLists)
    }
}
