/*
 * Wraps exactly one goal note, step note or occurrence as a row of the upcoming list, with an
 * optional target date, title and badge flag. The init check rules out every other mix. The
 * derived getters read the occurrence first and fall back to the note.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.db.user.note.Note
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
    init {
        // Passing none of the three, or more than one, throws IllegalArgumentException.
        require(
            (goal != null && occurrence == null && step == null) ||
                    (goal == null && occurrence != null && step == null) ||
                    (goal == null && occurrence == null && step != null)
        ) { "Only one of goal, occurrence, or step must be set" }
    }

    /**
     * A goal note gives its own id. An occurrence gives its parentId only when its type is GOAL. A
     * step gives null.
     */
    val goalId: Uuid?
        get() = goal?.note?.id ?: occurrence?.parentId
            ?.takeIf { occurrence?.type == Occurrence.Type.GOAL }

    val stepId: Uuid?
        get() = step?.note?.id ?: occurrence?.parentId
            ?.takeIf { occurrence?.type == Occurrence.Type.STEP }

    /** The occurrence's type, or GOAL or STEP for a goal or step note. */
    val type: Occurrence.Type
        get() = occurrence?.type ?: if (goal != null) Occurrence.Type.GOAL else Occurrence.Type.STEP

    /**
     * An occurrence reports its own isComplete, while a note counts as complete once its completed
     * field is non-null.
     */
    val complete: Boolean
        get() = occurrence?.isComplete ?: ((goal?.note ?: step?.note)?.completed != null)

    /**
     * Throws IllegalArgumentException when the item wraps a note instead of an occurrence.
     */
    fun toOccurrence(): Occurrence = requireNotNull(occurrence)

    fun toStepPlus(): StepPlus = requireNotNull(step)

    companion object {
        // Kept in the companion so it can be passed as a function reference; it throws for any
        // item that is not a goal.
        fun goalToNote(item: UpcomingItem): Note = requireNotNull(item.goal).note
    }
}
