/*
 * Derives the goals badge count as a flow from five sources: today's date, the date the "goals"
 * timestamp was last set (in the system time zone), all goals, the set of seen goal ids, and the
 * occurrences queried between the start of today and the start of tomorrow. The count stays 0
 * until today is later than that last-seen date. After that, it adds each unseen goal whose target
 * date is today. It also adds each goal or step occurrence whose parent goal is unseen or which
 * has no parent.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Uuid

class GoalsBadgeCountFlowLambda(private val repo: NoteRepo) : () -> Flow<Int> {
    override operator fun invoke() = combine(
        repo.todayFlow,
        repo.seenApi.timestampFlow("goals").map { timestamp ->
            timestamp.toLocalDateTime(TimeZone.currentSystemDefault()).date
        },
        repo.allGoalsFlow,
        repo.goalsSeenFlow,
        repo.todayFlow.flatMapLatest {
            repo.dbManager.database.occurrenceDao()
                .findAllAfterDateFlow(it.atTime(0, 0), it.plus(1, DateTimeUnit.DAY).atTime(0, 0))
        },
    ) { today, seenToday, upcomingGoals, goalsSeen, occurrences ->
        // Only counts once today is past the day the goals were last seen
        var count = 0
        if (today > seenToday) {
            val unseenGoals = upcomingGoals.asSequence()
                .filterNot { goalsSeen.contains(Uuid(it.note.id)) }
            count += unseenGoals
                .mapNotNull { it.note.targetDate }
                .count { it == today }
            count += occurrences
                .count {
                    when (it.type) {
                        Occurrence.Type.GOAL,
                        Occurrence.Type.STEP,
                        -> {
                            if (it.parentId != null) {
                                !goalsSeen.contains(Uuid(it.parentId))
                            } else true
                        }

                        else -> false
                    }
                }
        }

        count
    }
}
