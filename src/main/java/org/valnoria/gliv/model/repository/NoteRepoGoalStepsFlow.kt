/*
 * Fetches a goal through the post service and emits its steps once to the collector, or an empty
 * list when neither goal nor steps come back.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

suspend fun NoteRepo.goalStepsFlowCollect(
    collector: FlowCollector<List<*>>,
    circleId: Uuid,
    goalId: Uuid,
) {
    collector.emit(postService.notePlusGet(circleId, goalId)?.steps ?: emptyList<Any>())
}
