package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid

class UpcomingItem(
    val goal: NotePlus? = null,
    val occurrence: Occurrence? = null,
    val step: StepPlus? = null,
    val targetDate: LocalDate? = null,
    val title: String? = null,
    val showBadge: Boolean = false,
) {
    /**
     * Exactly one of goal, occurrence or step must be non-null. Any other combination makes
     * construction throw IllegalArgumentException.
     */
    init {
        require(
            (goal != null && occurrence == null && step == null) ||
                    (goal == null && occurrence != null && step == null) ||
                    (goal == null && occurrence == null && step != null)
        ) { "Only one of goal, occurrence, or step must be set" }
    }

    /**
     * For an occurrence, parentId is returned only when the occurrence type is GOAL; otherwise the
     * result is null.
     */
    val goalId: Uuid?
        get() = goal?.note?.id ?: occurrence?.parentId
            ?.takeIf { occurrence?.type == Occurrence.Type.GOAL }

    val stepId: Uuid?
        get() = step?.note?.id ?: occurrence?.parentId
            ?.takeIf { occurrence?.type == Occurrence.Type.STEP }
}
