/*
 * Turns each upstream value, taken as a nullable DocumentSnapshot, into the circle summaries for
 * the given member status and emits them downstream.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus

class CircleSummariesMappedCollector<T>(private val downstream: FlowCollector<List<CircleSummary>>, private val service: CircleService, private val status: MemberStatus) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DocumentSnapshot?)
            ?.takeIf { it.id != null }
            ?.let { with(CircleService) { it.circleSummaries(status) } }
            .let { it ?: emptyList() }
            .let { downstream.emit(it) }
    }
}
