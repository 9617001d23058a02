/*
 * Counts, for each list of notes received, the entries whose note is intellectual and whose goal
 * is uncompleted, and emits that count downstream.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.NotePlus

class UncompletedIntellectualCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<NotePlus>> {
    override suspend fun emit(value: List<NotePlus>) {
        // The == true check treats a null intellectual flag as false, and an empty list emits 0.
        collector.emit(value.count { it.note.intellectual == true && it.isGoalUncompleted })
    }
}
