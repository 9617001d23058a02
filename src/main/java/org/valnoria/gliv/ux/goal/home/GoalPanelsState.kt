/*
 * Parcelable value holding the goal panels selection: an optional emphasis, goal, reflection and
 * step ids, plus which goals list is shown.
 */
package org.valnoria.gliv.ux.goal.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid

@Parcelize
data class GoalPanelsState(
    val emphasis: Emphasis?,
    val goalId: Uuid?,
    val goalsList: GoalsList,
    val reflectionId: Uuid?,
    val stepId: Uuid?,
) : Parcelable {
    /**
     * No-argument constructor starts with nothing selected and the Upcoming list.
     */
    constructor() : this(
        emphasis = null,
        goalId = null,
        goalsList = GoalsList.Upcoming,
        reflectionId = null,
        stepId = null,
    )
}
