/*
 * Turns scheduled note items and events from the user database into lists of Occurrence. It offers
 * a live list for a date range that reloads when related tables change, a one-time list between
 * two date-times that also covers event notifications, and the next due time after a moment. Note
 * items pass through fillExtraData and then the note version of buildOccurrences. Events go
 * through the event version of buildOccurrences, which splits RSVPs into the current user's and
 * others'. noteApi is set from outside and must be assigned before any note occurrence is built or
 * the next time is searched.
 */
package org.valnoria.gliv.model.repository

import java.time.Period
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.conflate
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toKotlinDatePeriod
import kotlinx.datetime.toJavaLocalDateTime
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.util.observeTables
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.db.user.note.Dismissal
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.ext.MAXIMUM
import org.valnoria.gliv.util.ext.endDateTime
import org.valnoria.gliv.util.ext.minOrNull
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.safeCollect
import org.valnoria.gliv.util.ext.toInstant
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.gliv.work.WorkScheduler
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

@Singleton
class OccurrenceRepo @Inject constructor(
    val dbManager: UserDatabaseWrapper,
    val userManager: UserManager,
    workScheduler: WorkScheduler,
) {

    init {
        // Hands this instance to the scheduler while it is still being constructed, before noteApi
        // is assigned, so anything the scheduler calls must wait until noteApi has been set.
        workScheduler.occurrenceRepo = this
    }

    companion object {
        /**
         * Used when an event has no reminder of its own: the notification time becomes its start
         * minus 15 minutes.
         */
        val DEFAULT_REMINDER_OFFSET = 15.minutes
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; the note version
     * of buildOccurrences and findNextOccurrenceSince both read it.
     */
    lateinit var noteApi: NoteRepo

    /**
     * A cold flow: each collector registers its own table observer and runs its own queries.
     */
    inner class OccurrencesFlow(val dateRange: DateRange) : Flow<List<Occurrence>> {
        // Any change to dismissals, completions, RSVPs or note items triggers a full reload;
        // update() queries the database again.
        val flow = callbackFlow {
            // The observer fires on any change to the four named tables and only signals; the data
            // itself is read again in update().
            val observer = dbManager.database.observeTables("Dismissal", "Completion", "EventRsvp", "NoteItem") {
                trySend(Unit)
            }
            // Sends a first signal so a collector gets a list at once, without waiting for a table
            // change.
            trySend(Unit)
            // Removes the observer when the collector cancels, so no callbacks outlive the
            // collection.
            awaitClose { dbManager.database.invalidationTracker.removeObserver(observer) }
        }
            .conflate()
            .map { update() }
            .distinctUntilChanged()

        override suspend fun collect(collector: FlowCollector<List<Occurrence>>) {
            flow.safeCollect { loading ->
                collector.emit(loading)
            }
        }

        /**
         * Queries items scheduled between the range's start and end dates, fills each in place,
         * then builds occurrences from the start of the first day to the end of the last day.
         */
        private suspend fun update(): List<Occurrence> {
            val occurrences = mutableListOf<Occurrence>()

            val noteItems = dbManager.database.noteItemDao().findScheduled(dateRange.startDate, dateRange.endDate)
            noteItems.forEach { noteItem ->
                fillExtraData(noteItem)
                occurrences.addAll(buildOccurrences(
                    dateRange.startDate.atStartOfDay(),
                    dateRange.endDate.atEndOfDay(),
                    noteItem
                ))
            }

            return occurrences
        }
    }

    /**
     * Returns a new, unshared flow on every call.
     */
    fun noteOccurrencesFlow(dateRange: DateRange): OccurrencesFlow {
        return OccurrencesFlow(dateRange)
    }

    /** The occurrences of the given types in the range, listed again whenever they change. */
    fun getOccurrences(occurrenceTypes: Set<Occurrence.Type>, timeRange: DateRange): Flow<List<Occurrence>> =
        noteOccurrencesFlow(timeRange).map { occurrences -> occurrences.filter { it.type in occurrenceTypes } }

    /**
     * Expects fillExtraData to have run on noteItem, because displayTitle, completions and
     * dismissals are read from it. Returns an empty list when the note type is not goal or step
     * and the item is not a reminder, when there is no start date, or when there is no reminder
     * time.
     */
    suspend fun buildOccurrences(from: LocalDateTime, until: LocalDateTime, noteItem: NoteItem): List<Occurrence> {
        val note = dbManager.database.noteDao().findFlow(noteItem.noteId).first()
        val noteType = note?.type
        // A step takes the data of the goal it refers to, if it refers to one
        val goal = if (note != null && noteType == NoteType.STEP) {
            val goalReference = dbManager.database.noteItemDao().findByNote(note.id)
                .find { it.type == NoteItem.Type.REFERENCE && it.refType == NoteItem.RefType.GOAL }
                ?.reference
            // If the step has a goal reference but no note is found for it, goal becomes null, and
            // goal-derived values such as the completion time and area flags are dropped.
            if (goalReference != null) dbManager.database.noteDao().findFlow(goalReference.getUuid()).first() else note
        } else note
        // For steps and reflections, looks for the goal note's own GOAL reference item and takes
        // that note's title as goalTitle. It stays null when either lookup finds nothing.
        val stepsOfTitle = if (goal != null && (noteType == NoteType.STEP || noteType == NoteType.REFLECTION)) {
            dbManager.database.noteItemDao().findByNote(goal.id, "REFERENCE")
                .find { it.refType == NoteItem.RefType.GOAL }
                ?.reference?.let { dbManager.database.noteDao().findFlow(it.getUuid()).first()?.title }
        } else null

        // The note type takes priority over the item type. For example, a reminder item on a goal
        // note becomes GOAL, and a reminder item on any other kind of note becomes REMINDER.
        val type = when {
            noteType == NoteType.GOAL -> Occurrence.Type.GOAL
            noteType == NoteType.STEP -> Occurrence.Type.STEP
            noteItem.type == NoteItem.Type.REMINDER -> Occurrence.Type.REMINDER
            else -> return emptyList()
        }
        val startDate = noteItem.startDate ?: return emptyList()
        val reminderTime = noteItem.reminderTime
        // Falls back to midnight when there is no reminder time. It is used only to decide whether
        // an occurrence gets an end time.
        val atTime = if (reminderTime == null) startDate.atTime(0, 0) else startDate.atTime(reminderTime)

        val noteFinish = goal?.completed
        val endDateTime = noteItem.endDateTime()

        // Combines the item's own end and the goal's completion time through minOrNull. The result
        // becomes each occurrence's end time.
        val finishTime = minOrNull(endDateTime, noteFinish)

        val completions = noteItem.completions ?: emptyList()
        val completedDates = CompletedDates(noteItem.frequency, completions)
        val dismissals = noteItem.dismissals?.map { it.date } ?: emptyList()

        val dateTimes = mutableListOf<LocalDateTime>()
        val now = LocalDate.now()
        val goalsSeen = noteApi.getGoalsSeenFlow().first()
        val thoughtsSeen = noteApi.getThoughtsSeenFlow().first()
        // An occurrence shows a badge only if it falls today and its note id is in neither seen
        // set.
        val seen = goalsSeen + thoughtsSeen

        // Cuts the window off at the goal's completion time, so nothing is listed after the goal
        // was completed.
        val actualUntil = if (noteFinish != null && until >= noteFinish) noteFinish else until

        if (from <= actualUntil) {
            val pattern = noteItem.pattern
            val frequency = noteItem.frequency
            val frequencyPeriod = frequency?.period?.toKotlinDatePeriod()
            val actualFinishTime = endDateTime ?: LocalDateTime.MAXIMUM

            // Needs both a start date and a reminder time. Without a reminder time firstTime is
            // null and the method ends with an empty list, even though atTime above allows for a
            // missing time.
            val firstTimeCandidate = noteItem.startDate?.let { startDate ->
                noteItem.reminderTime?.let { time ->
                    LocalDateTime(startDate, time)
                }
            }
            val firstTime = firstTimeCandidate?.takeIf { it <= actualUntil }

            if (firstTime != null) {
                when (pattern) {
                    Pattern.ONCE, null -> {
                        // A one-off item yields at most one time: whatever recurrenceAfter
                        // returns, if it is not null.
                        val occurrence = DateUtil.recurrenceAfter(null, from, firstTime, LocalDateTime.MAXIMUM)
                        dateTimes.addAll(listOfNotNull(occurrence))
                    }

                    Pattern.REPEAT -> {
                        if (frequencyPeriod == null) {
                            // Nothing to do
                        } else {
                            // Find first occurrence
                            val firstOccurrence = DateUtil.firstRecurrenceAfter(frequencyPeriod, from, firstTime, actualFinishTime)

                            if (firstOccurrence == null) {
                                // Nothing to do

                            } else {
                                // Month-based periods (years included) count whole periods between
                                // the first days of the two months, so the day of month does not
                                // skew the index; e.g. monthly, Jan 31 to Mar 31 gives 2.
                                val interval = if (frequencyPeriod.years * 12 + frequencyPeriod.months > 0) {
                                    val atFirstDay = firstTime.toJavaLocalDateTime().withDayOfMonth(1).toLocalDate()
                                    val firstOccurrenceFirstDay = firstOccurrence.toJavaLocalDateTime().withDayOfMonth(1).toLocalDate()
                                    val difference = Period.between(atFirstDay, firstOccurrenceFirstDay)
                                    (difference.years * 12 + difference.months) / (frequencyPeriod.years * 12 + frequencyPeriod.months)
                                } else {
                                    // For day-based periods, counts whole days from the first time
                                    // to the first occurrence and divides by the period length.
                                    // For example, a 7-day period with a 15-day gap gives index 2.
                                    Duration.between(firstTime, firstOccurrence).toInt(DurationUnit.DAYS) / frequencyPeriod.days
                                }
                                // The last allowed time is the window end or the item end,
                                // whichever minOrNull gives.
                                val finalBound = minOrNull(actualUntil, actualFinishTime)
                                // Each time is computed from firstTime plus a multiple of the
                                // period, not by stepping from the previous time, so month-end
                                // clamping does not drift. For example, Jan 31 with index 2 gives
                                // Mar 31, not the Mar 28 or 29 that stepping through February
                                // would give.
                                val earliestAfter = firstTime.plus(
                                    DatePeriod(
                                        frequencyPeriod.years * interval,
                                        frequencyPeriod.months * interval,
                                        frequencyPeriod.days * interval,
                                    )
                                )

                                if (finalBound == null) {
                                    // Nothing to do

                                } else {
                                    if (earliestAfter > finalBound) {
                                        // Nothing to do

                                    } else {
                                        var occurrenceTime = earliestAfter
                                        var count = 1
                                        // The bound is inclusive. Each step rebuilds the time from
                                        // firstTime with index interval + count.
                                        while (occurrenceTime <= finalBound) {
                                            dateTimes.add(occurrenceTime)
                                            occurrenceTime = firstTime.plus(
                                                DatePeriod(
                                                    frequencyPeriod.years * (interval + count),
                                                    frequencyPeriod.months * (interval + count),
                                                    frequencyPeriod.days * (interval + count),
                                                )
                                            )
                                            count++
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                val displayTitle = noteItem.displayTitle
                // Each occurrence copies the goal's four area flags onto the item. It is complete
                // when any completed date range covers its date. After mapping, the list drops
                // dismissed dates and anything before midnight today, so past times in the range
                // never appear.
                val occurrences = dateTimes.mapNotNull { occurrenceTime ->
                    Occurrence(
                        itemId = noteItem.id,
                        parentId = noteItem.noteId,
                        type = type,
                        title = displayTitle,
                        sortDateTime = occurrenceTime.toJavaLocalDateTime(),
                        startDateTime = occurrenceTime.toJavaLocalDateTime(),
                        endDateTime = if (finishTime != null && finishTime > atTime) finishTime.toJavaLocalDateTime() else null,
                        isComplete = completedDates.dateRanges.any { it.intersects(occurrenceTime.date) },
                        noteItem = noteItem.copy(spiritual = goal?.spiritual, social = goal?.social, physical = goal?.physical, intellectual = goal?.intellectual),
                        goalTitle = stepsOfTitle,
                        showBadge = occurrenceTime.date == now && !seen.contains(noteItem.noteId)
                    )
                }.filter { it.sortDateTime.toKotlinLocalDateTime().date !in dismissals && it.sortDateTime.toKotlinLocalDateTime() >= LocalDate.now().atTime(0,0) }
                return occurrences
            }
        }
        return emptyList()
    }

    /**
     * Makes up to two occurrences per non-dismissed time: one for the current user's view and one
     * that carries everyone else's RSVPs. sortDateTime is the occurrence time, while startDateTime
     * is always the event's own start.
     */
    fun buildOccurrences(
        eventPlus: EventPlus,
        dismissalDates: List<LocalDate>,
        occurrenceDateTimes: List<LocalDateTime>,
    ): ArrayList<Occurrence> {
        val myUserId = userManager.accountUserId
        val occurrences = ArrayList<Occurrence>()
        val event = eventPlus.event
        val startDateTime = event.startDateTime.toLocalDateTime()
        val endDateTime = event.endDateTime?.toLocalDateTime()
        // Stored as a negative minute offset. With no reminder the offset is 0 here, unlike the
        // 15-minute default used for notification times.
        val reminder = -(event.reminder ?: 0)

        // Without an account id no RSVP counts as the user's, so all RSVPs go to the others' list.
        fun isMyRsvp(rsvp: EventRsvp) = myUserId != null && rsvp.userId == myUserId
        val myRsvps = eventPlus.rsvps?.filter { isMyRsvp(it) } ?: emptyList()
        val othersRsvps = eventPlus.rsvps?.filter { !isMyRsvp(it) } ?: emptyList()

        occurrenceDateTimes.forEach { occurrenceTime ->
            if (occurrenceTime.date !in dismissalDates) {
                val occurrence = Occurrence(
                    itemId = event.id,
                    parentId = null,
                    type = Occurrence.Type.EVENT,
                    title = event.title,
                    description = event.location,
                    sortDateTime = occurrenceTime.toJavaLocalDateTime(),
                    startDateTime = startDateTime.toJavaLocalDateTime(),
                    endDateTime = endDateTime?.toJavaLocalDateTime(),
                    offset = reminder,
                    isComplete = false,
                )
                val ownerId = event.ownerId
                when {
                    // The owner without an RSVP of their own gets a made-up YES RSVP and the
                    // occurrence counts as theirs.
                    myUserId != null && myRsvps.isEmpty() && ownerId == myUserId -> {
                        occurrences += occurrence.copy(eventRsvps = listOf(EventRsvp(event.id, myUserId, RsvpStatus.YES)), isMine = true,)
                    }
                    myRsvps.isNotEmpty() -> {
                        // If the event has no owner, it counts as the user's only when no one is
                        // signed in.
                        val isMine = when (ownerId) {
                            null -> myUserId == null
                            else -> myUserId != null && ownerId == myUserId
                        }
                        occurrences += occurrence.copy(eventRsvps = myRsvps, isMine = isMine)
                    }
                    // If no one is signed in, or the event has no owner, a YES RSVP with
                    // MISSING_UUID stands in. A signed-in user who neither owns the event nor has
                    // an RSVP gets no own entry from this block.
                    myUserId == null || ownerId == null -> {
                        occurrences += occurrence.copy(eventRsvps = listOf(EventRsvp(event.id, MISSING_UUID, RsvpStatus.YES)), isMine = true,)
                    }
                }
                if (othersRsvps.isNotEmpty()) {
                    occurrences += occurrence.copy(eventRsvps = othersRsvps, isMine = false,)
                }
            }
        }

        return occurrences
    }

    /**
     * Changes the given item in place. Dismissals are rebuilt from the stored dates, each tied to
     * this item's id.
     */
    suspend fun fillExtraData(data: NoteItem) {
        data.displayTitle = getDisplayTitle(data)
        data.completions = dbManager.database.completionDao().findByNoteItem(data.id)
        data.dismissals = dbManager.database.dismissalDao().findDatesByItem(data.id).map {
            Dismissal(itemId = data.id, date = it)
        }
    }

    /**
     * A reminder without its own title falls back to the note's title, then its text; every other
     * type gets an empty string.
     */
    suspend fun getDisplayTitle(data: NoteItem?): String {
        // A null item gives an empty title.
        data ?: return ""
        val title = data.title
        return when (data.type) {
            NoteItem.Type.REMINDER -> title.takeUnless { it.isNullOrBlank() }
                ?: dbManager.database.noteDao().findFlow(data.noteId).first()?.let { it.title ?: it.text }.orEmpty()

            else -> ""
        }
    }

    /**
     * Returns the earlier of the next event notification (start minus reminder minutes, or 15 by
     * default) and the next note reminder time found from since. Returns null when neither exists.
     */
    suspend fun findNextOccurrenceSince(since: LocalDateTime): LocalDateTime? {
        val sinceTimestamp = since.toTimestamp()

        val nextEventNotification = dbManager.database.eventDao().findNextNotification(
            userId = userManager.accountUserId,
            from = sinceTimestamp
        )
        val nextEventDateTime = nextEventNotification?.let { nextEventNotificationValue ->
            nextEventNotificationValue.startDateTime?.toLocalDateTime()?.let {
                it.toInstant().plus(-(nextEventNotificationValue.reminder?.minutes ?: DEFAULT_REMINDER_OFFSET)).toLocalDateTime()
            }
        }

        val nextReminders = dbManager.database.noteItemDao().findScheduledByDate(
            today = since.date
        )
        var next = LocalDateTime.MAXIMUM
        nextReminders.forEach { nextReminder ->
            val noteFinish = noteApi.noteGet(nextReminder.noteId, null)?.completed
            val finishTime = minOrNull(noteFinish, nextReminder.endDateTime())
            val frequencyPeriod = if (nextReminder.pattern == Pattern.REPEAT) nextReminder.frequency?.period?.toKotlinDatePeriod() else null
            // Items without a start date are skipped. A missing reminder time counts as midnight
            // here, whereas buildOccurrences yields nothing for such items.
            val startDate = nextReminder.startDate ?: return@forEach
            val reminderTime = nextReminder.reminderTime ?: LocalTime(0, 0)
            val atTime = LocalDateTime(startDate, reminderTime)

            // frequencyPeriod is null unless the pattern is REPEAT, so other items are looked up
            // as single times.
            var occurrence = DateUtil.recurrenceAfter(frequencyPeriod, since, atTime, LocalDateTime.MAXIMUM) ?: return@forEach
            // A candidate replaces the running minimum only if it is earlier than the current
            // value.
            if (occurrence >= next) occurrence = next
            // Past the finish the earlier candidate is kept, unless the reminder starts at its own end
            if (finishTime != null && occurrence >= finishTime && atTime != nextReminder.endDateTime()) occurrence = next
            // next only ever stays the same or moves earlier, starting from the MAXIMUM sentinel.
            next = occurrence
        }
        // The sentinel, or a time before since, becomes null before the event time is combined
        // through minOrNull.
        return minOrNull(nextEventDateTime, if (next != LocalDateTime.MAXIMUM && next >= since) next else null)
    }

    suspend fun findOccurrencesBetween(from: LocalDateTime, until: LocalDateTime): List<Occurrence> {
        val occurrences = mutableListOf<Occurrence>()

        // A window ending exactly at midnight needs only that date; any other end also queries the
        // next date. For example, until 10:30 on the 5th queries up to the 6th, while until 00:00
        // on the 5th stops at the 5th.
        val noteItems = dbManager.database.noteItemDao().findScheduled(from.date,
            if (until.time == LocalTime(0, 0)) until.date else until.plus(1.days).date
        )
        noteItems.forEach { noteItem ->
            fillExtraData(noteItem)
            occurrences += buildOccurrences(from, until, noteItem)
        }

        val eventPlusList = dbManager.database.eventDao().findNotifications(
            userId = userManager.accountUserId,
            from = from.toTimestamp(),
            until = until.toTimestamp(),
        ).map { EventPlus(it) }
        eventPlusList.forEach { eventPlus ->
            val event = eventPlus.event
            // The notification time is the event start minus its reminder minutes, or minus 15
            // when it has none.
            val startDateTime = event.startDateTime.toLocalDateTime().let {
                it.toInstant().plus(-(event.reminder?.minutes ?: DEFAULT_REMINDER_OFFSET)).toLocalDateTime()
            }
            val dismissalDates = dbManager.database.dismissalDao().findDatesByItem(event.id)
            // The RSVPs are loaded onto eventPlus before building, because buildOccurrences reads
            // them from there.
            eventPlus.rsvps = dbManager.database.eventRsvpDao().findByEvent(eventPlus.event.id)
            // Event times are kept only when they fall within from (inclusive) and until
            // (exclusive). Note items, by contrast, may fall exactly on until.
            occurrences += buildOccurrences(eventPlus, dismissalDates, listOf(startDateTime).filter { it >= from && it < until })
        }

        return occurrences
    }
}
