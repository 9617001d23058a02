/*
 * Maps each snapshot from the wrapped flow to the UUID list read from its "reports" field, with
 * one emission per snapshot.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

internal class ResponseUsersWhoReportedMap(private val flow: Flow<DocumentSnapshot?>, private val service: CircleService): Flow<List<Uuid>> {
    override suspend fun collect(collector: FlowCollector<List<Uuid>>) {
        // A null getUuids result becomes an empty list rather than being skipped.
        flow.collect { doc ->
            (service.getUuids(doc, "reports") ?: emptyList()).let {
                collector.emit(it)
            }
        }
    }
}
