package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

/**
 * Emits one list per upstream snapshot, in order; a missing snapshot or one without circle ids
 * always yields an empty list, never null.
 */
class CircleIdsFlow(
    private val upstream: Flow<DocumentSnapshot?>,
    private val circleService: CircleService,
) : Flow<List<Uuid>> {

    override suspend fun collect(collector: FlowCollector<List<Uuid>>) {
        upstream.collect {
            collector.emit(
                if (it != null) {
                    with(circleService) {
                        it.circleIds()
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            )
        }
    }
}
