/*
 * Turns each emitted note list into the number of social notes whose goal is uncompleted.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.NotePlus

class SocialCountCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<List<NotePlus>> {
    override suspend fun emit(value: List<NotePlus>) {
        // A null social flag counts as false, and an empty list emits 0.
        downstream.emit(value.filter { it.note.social == true && it.isGoalUncompleted }.size)
    }
}
