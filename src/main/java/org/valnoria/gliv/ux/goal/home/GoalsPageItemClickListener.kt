/*
 * Handles a tap on an upcoming item: marks whichever of goal, occurrence or step is set as seen
 * through the view model, then navigates to that entry's screen when a navigator exists.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.ui.base.Navigator

internal class GoalsPageItemClickListener(private val viewModel: GoalHomeViewModel, private val navigator: Navigator?) : (UpcomingItem) -> Unit {
    override fun invoke(item: UpcomingItem) {
        // UpcomingItem's init check leaves exactly one source set, so one branch runs per tap;
        // markSeen still runs when navigator is null.
        item.goal?.also { note ->
            viewModel.markSeen(note)
            navigator?.navigateSafely(navigator.deepLinks.goalView(note.note.id))
        }
        // An occurrence without a noteItem is neither marked nor navigated.
        item.occurrence?.also { occurrence ->
            occurrence.noteItem?.also { noteItem ->
                viewModel.markSeen(noteItem)
                navigator
                    ?.navigateSafely(
                        GoalHomeComposeDirections.actionReminderView(
                            id = noteItem.id.toString(),
                        ),
                    )
            }
        }
        item.step?.also { step ->
            viewModel.markSeen(step)
            navigator?.navigateSafely(navigator.deepLinks.stepDetailView(step.note.id, step.goalId))
        }
    }
}
