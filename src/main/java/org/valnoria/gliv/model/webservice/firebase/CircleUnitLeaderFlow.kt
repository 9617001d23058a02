/*
 * Maps an untyped flow of circle summary collections to a Boolean flow that tells whether any
 * summary holds a unit, stake or YA leader role.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary

internal class CircleUnitLeaderFlow(
  private val source: Flow<Any?>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each value is cast unchecked to Collection<CircleSummary>. An empty collection emits false,
    // and a null value throws.
    source.collect { circleSummaries ->
      @Suppress("UNCHECKED_CAST")
      val summaries = circleSummaries as Collection<CircleSummary>
      summaries
        .any { summaryData ->
          summaryData.roles.contains(CircleRole.UNIT_LEADER) ||
            summaryData.roles.contains(CircleRole.STAKE_LEADER) ||
            summaryData.roles.contains(CircleRole.YA_LEADER)
        }
        .run {
          collector.emit(this)
        }
    }
  }
}
