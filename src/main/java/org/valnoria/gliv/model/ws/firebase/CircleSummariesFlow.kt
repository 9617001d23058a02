/*
 * Turns each document snapshot from the wrapped flow into a list of circle summaries for one user
 * and member status.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid

internal class CircleSummariesFlow(
    private val flow: Flow<DocumentSnapshot>,
    private val service: CircleService,
    private val userId: Uuid,
    private val status: MemberStatus
) : Flow<List<CircleSummary>> {
    override suspend fun collect(collector: FlowCollector<List<CircleSummary>>) {

        // Snapshots are handled one at a time, so a slow circleSummaries call delays the next
        // snapshot rather than dropping it.
        flow.collect { docToBuild ->

            collector.emit(
                service.circleSummaries(
                    docToBuild,
                    userId,
                    status
                )
            )
        }
    }
}
