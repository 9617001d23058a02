/*
 * Adds the id of every step whose completed value is non-null to the shared set. Repeated ids are
 * kept once, and ids already present are never removed.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid

class GoalDetailStepsCompletedCollector(
    private val stepsCompletedSet: MutableSet<Uuid>,
) : suspend (List<NotePlus>) -> Unit {
    override suspend fun invoke(scheduledSteps: List<NotePlus>) {
        scheduledSteps.forEach {
            if (it.note.completed != null) {
                stepsCompletedSet.add(it.note.id)
            }
        }
    }
}
