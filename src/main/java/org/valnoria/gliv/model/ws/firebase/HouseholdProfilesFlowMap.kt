/*
 * Turns a snapshot flow into a flow of household profile lists by routing every upstream snapshot
 * through HouseholdProfilesCollector.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePublic

class HouseholdProfilesFlowMap(
    private val upstream: Flow<DocumentSnapshot>,
    private val service: CircleService
) : Flow<List<ProfilePublic>> {
    override suspend fun collect(collector: FlowCollector<List<ProfilePublic>>) {
        // Upstream is collected only when this flow is, and once per collector.
        upstream.collect(HouseholdProfilesCollector(collector, service))
    }
}
