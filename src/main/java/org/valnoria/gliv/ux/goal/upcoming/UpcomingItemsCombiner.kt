/*
 * Merges goal notes, step notes and occurrences into one list of UpcomingItem rows, using badgeIds
 * to suppress badges already shown. On every call it also publishes whether the screen is empty
 * through the view model's empty-state flow. Notes come first, sorted by target date and then
 * title. Occurrences follow, sorted by their sort time and then title.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.now

class UpcomingItemsCombiner(
    private val model: GoalUpcomingViewModel
) : Function4<List<NotePlus>, List<StepPlus>, Collection<Occurrence>, Set<Uuid>, List<UpcomingItem>> {
    override fun invoke(goals: List<NotePlus>, steps: List<StepPlus>, occurrences: Collection<Occurrence>, badgeIds: Set<Uuid>): List<UpcomingItem> {
        // Read once so every badge check in this call compares against the same day.
        val now = LocalDate.now()
        // Badges are only shown once the goal badges date lies before today
        val includeBadgeDate: Boolean = model.noteApi.goalBadgesDate < now

        // Empty only when all three lists are empty; badgeIds plays no part here.
        model._emptyStateFlow.value = if (goals.isEmpty() && occurrences.isEmpty() && steps.isEmpty()) {
            EmptyState.GOAL_UPCOMING
        } else {
            EmptyState.NOT_EMPTY
        }

        val goalUpcomingItems: List<UpcomingItem> = goals.map { goal ->
            val targetDate = goal.note.targetDate
            // A goal due today whose id is not yet in badgeIds gets a badge, while one due
            // tomorrow does not.
            val showBadge = includeBadgeDate && targetDate == now && !badgeIds.contains(goal.note.id)
            UpcomingItem(
                goal = goal,
                targetDate = targetDate,
                title = goal.note.title,
                showBadge = showBadge
            )
        }
        val stepUpcomingItems: List<UpcomingItem> = steps.map { step ->
            val targetDate = step.note.targetDate
            val showBadge = includeBadgeDate && targetDate == now && !badgeIds.contains(step.note.id)
            UpcomingItem(
                step = step,
                targetDate = targetDate,
                title = step.note.title,
                showBadge = showBadge
            )
        }
        // compareBy puts nulls first, so undated notes lead. Because false sorts before true,
        // untitled or empty-titled notes precede titled ones on the same date, and titled ones
        // then sort alphabetically.
        val noteSortedUpcomingItems: List<UpcomingItem> = (goalUpcomingItems + stepUpcomingItems).sortedWith(
            compareBy(
                { it.targetDate },
                { it.title?.takeIf(String::isNotEmpty) != null },
                { it.title },
            )
        )

        val occurrenceUpcomingItems: List<UpcomingItem> = occurrences.map { occurrence ->
            val showBadge = includeBadgeDate && occurrence.showBadge && !badgeIds.contains(occurrence.itemId)
            UpcomingItem(
                occurrence = occurrence,
                showBadge = showBadge,
            )
        }
        val occurrenceSortUpcomingItems:List<UpcomingItem> = occurrenceUpcomingItems.sortedWith(
            compareBy(
                { it.occurrence?.sortDateTime },
                { it.occurrence!!.title },
            )
        )

        // Notes always precede occurrences, whatever their dates.
        return buildList {
            addAll(noteSortedUpcomingItems)
            addAll(occurrenceSortUpcomingItems)
        }
    }
}
