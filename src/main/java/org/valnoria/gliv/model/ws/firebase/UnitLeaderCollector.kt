/*
 * Emits true when any summary in the list has the UNIT_LEADER or STAKE_LEADER role, and false for
 * an empty list. It makes one emission per upstream list.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary

class UnitLeaderCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<CircleSummary>> {
    override suspend fun emit(value: List<CircleSummary>) {
        downstream.emit(value.any { it.roles.contains(CircleRole.UNIT_LEADER) || it.roles.contains(CircleRole.STAKE_LEADER) })
    }
}
