/*
 * A cold Flow that, per collect, relays each snapshot from upstream as the list of circle
 * summaries matching status, via a new CircleSummariesMappedCollector.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus

class CircleSummariesMappedFlow(private val upstream: Flow<DocumentSnapshot?>, private val service: CircleService, private val status: MemberStatus) : Flow<List<CircleSummary>> {
    override suspend fun collect(collector: FlowCollector<List<CircleSummary>>) {
        // A new adapter is created on each collect call, wrapping that call's collector.
        upstream.collect(CircleSummariesMappedCollector(collector, service, status))
    }
}
