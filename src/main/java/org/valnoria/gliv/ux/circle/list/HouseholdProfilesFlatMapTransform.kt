/*
 * Forwards the repository's household profiles flow to the collector when the dashboard id has a
 * non-null uuid. Otherwise it emits a single empty list, so the collector still receives a value.
 */
package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo

internal class HouseholdProfilesFlatMapTransform(
    private val circleApi: CircleRepo,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, authDashboard: Uuid?) {
        val emitAll = if (authDashboard?.uuid != null) {
            circleApi.householdProfilesFlow()
        } else {
            flowOf(emptyList())
        }
        collector.emitAll(emitAll)
    }
}
