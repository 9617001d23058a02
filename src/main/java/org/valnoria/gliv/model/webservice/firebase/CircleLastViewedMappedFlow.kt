/*
 * A cold Flow that, on every collect, subscribes to the snapshot flow and relays each snapshot's
 * last-viewed map through a fresh CircleLastViewedMappedCollector.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CircleLastViewedMappedFlow(private val upstream: Flow<DocumentSnapshot?>, private val service: CircleService) : Flow<Map<String, Timestamp>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Timestamp>>) {
        // Suspends until the upstream flow completes.
        upstream.collect(CircleLastViewedMappedCollector(collector, service))
    }
}
