/*
 * Describes one upcoming-list row built from a goal, an occurrence or a step, with optional date
 * and title and a required badge flag.
 */
package org.valnoria.gliv.ux.goal.home

import java.time.LocalDate
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.StepPlus

class UpcomingItem(
    val goal: NotePlus? = null,
    val occurrence: Occurrence? = null,
    val step: StepPlus? = null,
    val targetDate: LocalDate? = null,
    val title: String? = null,
    val showBadge: Boolean,
) {
    /**
     * require throws IllegalArgumentException unless exactly one of the three is set, so none set
     * or goal plus step both fail.
     */
    init {
        require(
            (goal != null && occurrence == null && step == null) ||
                (goal == null && occurrence != null && step == null) ||
                (goal == null && occurrence == null && step != null),
        ) { "Only one of goal, occurrence, or step must be set" }
    }
}
