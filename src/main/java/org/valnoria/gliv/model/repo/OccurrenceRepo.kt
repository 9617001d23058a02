/*
 * Turns scheduled note items (steps and reminders) and calendar events from the user database into
 * Occurrence entries for a time window, and finds the next moment anything is due. Note items
 * first pass through fillExtraData, which loads their display title, completions and dismissals,
 * and are then expanded by the private buildOccurrences using getReminderDates. Events get their
 * rsvps loaded and are expanded by the public buildOccurrences. findOccurrencesBetween places
 * events at their reminder time within an exact window, while OccurrencesFlow places them by
 * DateUtil.dailyRecurrences over a date range.
 */
package org.valnoria.gliv.model.repo

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.mgr.WorkScheduler
import org.valnoria.gliv.model.api.OccurrenceApi
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.data.ext.endDateTime
import org.valnoria.gliv.model.data.ext.min
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.event.EventRsvp
import org.valnoria.gliv.model.db.note.Dismissal
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.atEndOfDay

@Singleton
class OccurrenceRepo @Inject constructor(
    private val dbManager: DatabaseManager,
    private val userManager: UserManager,
    workScheduler: WorkScheduler
) : AppScope(), OccurrenceApi {

    init {
        // The repo registers itself with the scheduler as soon as the singleton is constructed, so
        // the scheduler can call back into it.
        workScheduler.setOccurrenceRepo(this)
    }

    /**
     * Builds up to two occurrences per kept date-time: one carrying the account user's rsvps (or
     * an anonymous-owner fallback), and one hidden copy carrying everyone else's rsvps. For
     * example, if the user and two others rsvped, each date gives two occurrences. If nobody
     * rsvped while both the user and the owner are known, no occurrence is produced.
     */
    fun buildOccurrences(eventPlus: EventPlus, dismissalDates: List<LocalDate>, occurrenceDateTimes: List<LocalDateTime>): List<Occurrence> {
        val accountUserId = userManager.accountUserId
        val occurrences = mutableListOf<Occurrence>()

        val eventStartDateTime = eventPlus.event.startDateTime.toLocalDateTime()
        val eventEndDateTime = eventPlus.event.endDateTime?.toLocalDateTime()
        // Stores the reminder as a negative offset, so a 15 minute reminder becomes -15, and a
        // missing reminder becomes 0.
        val negativeReminder = -(eventPlus.event.reminder ?: 0)
        // When rsvps is null, both lists are null, so the own-rsvp branch is skipped and only the
        // anonymous fallback can apply.
        val userRsvps = eventPlus.rsvps?.filter { it.userId == accountUserId }
        val otherRsvps = eventPlus.rsvps?.filter { it.userId != accountUserId }

        occurrenceDateTimes.forEach { dateTime ->
            if (!dismissalDates.contains(dateTime.toLocalDate())) {
                val occurrence = Occurrence(
                    id = eventPlus.event.id,
                    type = Occurrence.Type.EVENT,
                    title = eventPlus.event.title,
                    location = eventPlus.event.location,
                    dateTime = dateTime,
                    startDateTime = eventStartDateTime,
                    endDateTime = eventEndDateTime,
                    minusMinutes = negativeReminder,
                    completed = false,
                )
                if (!userRsvps.isNullOrEmpty()) {
                    occurrences += occurrence.copy(
                        rsvps = userRsvps,
                        isEventOwner = eventPlus.event.ownerId == accountUserId
                    )
                } else if (accountUserId == null || eventPlus.event.ownerId == null) {
                    // Without a known user or owner, show the event as accepted by an anonymous owner
                    occurrences += occurrence.copy(
                        rsvps = listOf(EventRsvp(eventPlus.event.id, Uuid.anonymousUserId, RsvpStatus.YES)),
                        isEventOwner = true
                    )
                }
                // Other users' rsvps travel on a separate copy flagged hideDisplay, apart from the
                // user's own entry.
                if (!otherRsvps.isNullOrEmpty()) {
                    occurrences += occurrence.copy(
                        rsvps = otherRsvps,
                        isEventOwner = false,
                        hideDisplay = true
                    )
                }
            }
        }

        return occurrences
    }

    /**
     * Expects fillExtraData to have run first, so displayTitle, completions and dismissals come
     * from the database. Only STEP and REMINDER items produce anything.
     */
    private fun buildOccurrences(startDateTime: LocalDateTime, endDateTime: LocalDateTime, noteItem: NoteItem): List<Occurrence> {
        val type = when (noteItem.type) {
            NoteItem.Type.STEP -> Occurrence.Type.STEP
            NoteItem.Type.REMINDER -> Occurrence.Type.REMINDER
            else -> return emptyList()
        }

        // An item without a start date cannot be placed in time and yields no occurrences.
        val itemStartDate = noteItem.startDate ?: return emptyList()
        val reminderTime = noteItem.reminderTime
        // Used only to decide whether the item's end is later than its start; without a reminder
        // time the start counts as midnight.
        val itemStartDateTime = reminderTime?.let { itemStartDate.atTime(it) } ?: itemStartDate.atStartOfDay()
        val itemEndDateTime = noteItem.endDateTime()
        val completedDates = CompletedDates(noteItem.frequency, noteItem.completions ?: emptyList())
        val dismissalDates = noteItem.dismissals?.map { it.date } ?: emptyList()

        // getReminderDates returns nothing when reminderTime is null, so items without a reminder
        // time produce no occurrences here, despite the midnight fallback above.
        val occurrenceDateTimes = getReminderDates(startDateTime, endDateTime, noteItem)

        val occurrences = mutableListOf<Occurrence>()
        occurrenceDateTimes.forEach { dateTime ->
            val completed = completedDates.isCompleted(dateTime.toLocalDate())
            if (!dismissalDates.contains(dateTime.toLocalDate())) {
                // startDateTime is the occurrence's own time, while endDateTime is kept only when
                // the item's end is strictly after its start.
                occurrences += Occurrence(
                    id = noteItem.id,
                    noteId = noteItem.noteId,
                    type = type,
                    title = noteItem.displayTitle,
                    dateTime = dateTime,
                    startDateTime = dateTime,
                    endDateTime = if (itemEndDateTime != null && itemEndDateTime > itemStartDateTime) itemEndDateTime else null,
                    completed = completed,
                )
            }
        }

        return occurrences
    }

    /**
     * Returns the times a note item fires inside start..end; a result is possible only when both
     * startDate and reminderTime are set.
     */
    fun getReminderDates(start: LocalDateTime, end: LocalDateTime, noteItem: NoteItem): List<LocalDateTime> {
        // An inverted window has no dates.
        if (start > end) return emptyList()

        val reminderDate = noteItem.startDate
        val reminderTime = noteItem.reminderTime
        val reminderDateTime = if (reminderDate != null && reminderTime != null) {
            LocalDateTime.of(reminderDate, reminderTime)
        } else {
            null
        }

        return when {
            reminderDateTime == null -> {
                emptyList()
            }
            // A first reminder after the window's end cannot fire inside it.
            reminderDateTime > end -> {
                emptyList()
            }
            else -> {
                when (noteItem.pattern) {
                    null, Pattern.ONCE -> {
                        // Gives a one-item list from DateUtil.recurrenceAfter, or an empty list
                        // when that returns null.
                        DateUtil.recurrenceAfter(start, reminderDateTime)?.let { listOf(it) } ?: emptyList()
                    }

                    Pattern.REPEAT -> {
                        // period may be null when the item has no frequency; it is passed on
                        // unchanged.
                        val period = noteItem.frequency?.period
                        // An item with no end is treated as repeating without limit by using
                        // LocalDateTime.MAX.
                        val untilDate = noteItem.endDateTime() ?: LocalDateTime.MAX
                        DateUtil.recurrences(
                            start,
                            end,
                            reminderDateTime,
                            untilDate,
                            period
                        )
                    }
                }
            }
        }
    }

    /**
     * Each collection computes one snapshot for the range, with the work moved onto the IO
     * dispatcher by flowOnIO.
     */
    override fun occurrencesFlow(dateRange: DateRange): Flow<Collection<Occurrence>> {
        return OccurrencesFlow(dateRange).flowOnIO()
    }

    /**
     * Returns the earlier of the next event notification time and the next step or reminder
     * recurrence after since. An event starting at 10:00 with a 30 minute reminder counts as
     * 09:30.
     */
    suspend fun findNextOccurrenceSince(since: LocalDateTime): LocalDateTime? {
        val afterTimestamp = since.toTimestamp()
        val event = dbManager.userDb.eventDao.findNextNotification(userManager.accountUserId, afterTimestamp)
        val eventDateTime = event?.startDateTime?.toLocalDateTime()?.minusMinutes(event.reminder?.toLong() ?: 0L)

        val afterDate = since.toLocalDate()

        // LocalDateTime.MAX marks "no note item found" until the loop ends.
        var nextStepDateTime = LocalDateTime.MAX

        val noteItems = dbManager.userDb.noteItemDao.findScheduledByDate(afterDate)
        noteItems.forEach { noteItem ->
            val period = if (noteItem.pattern == Pattern.REPEAT) noteItem.frequency?.period else null
            noteItem.startDate?.let { startDate ->
                val startTime = noteItem.reminderTime ?: LocalTime.MIDNIGHT
                val startDateTime = LocalDateTime.of(startDate, startTime)
                val nextDate = DateUtil.recurrenceAfter(since, startDateTime, period = period)
                if (nextDate != null) {
                    nextStepDateTime = min(nextDate, nextStepDateTime)
                }
            }
        }

        // The MAX sentinel is turned back into null so it never reaches the caller as a real date.
        return min(eventDateTime, nextStepDateTime.takeIf { it != LocalDateTime.MAX })
    }

    override suspend fun findOccurrencesBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): List<Occurrence> {
        val occurrences = mutableListOf<Occurrence>()

        val startDate = startDateTime.toLocalDate()
        val endDate = if (endDateTime.toLocalTime() == LocalTime.MIDNIGHT) endDateTime.toLocalDate() else endDateTime.plusDays(1).toLocalDate() // include the end date's day unless the end is exactly midnight

        // The note-item query uses whole dates. Exact filtering to startDateTime..endDateTime
        // happens inside buildOccurrences.
        occurrences += dbManager.userDb.noteItemDao.findScheduled(startDate, endDate)
            .onEach { noteItem -> fillExtraData(noteItem) }
            .flatMap { noteItem -> buildOccurrences(startDateTime, endDateTime, noteItem) }

        occurrences += dbManager.userDb.eventDao.findNotifications(userManager.accountUserId, startDateTime.toTimestamp(), endDateTime.toTimestamp())
            .map { eventPlus ->
                val eventStartDateTime = eventPlus.event.startDateTime.toLocalDateTime()
                // A notification fires at the event start minus its reminder minutes, for example
                // 09:45 for a 10:00 start with a 15 minute reminder.
                val reminderDateTime = eventStartDateTime.minusMinutes(eventPlus.event.reminder?.toLong() ?: 0L)
                val dismissalDates = dbManager.userDb.dismissalDao.findDatesByItem(eventPlus.event.id)
                // Rsvps are loaded before building because buildOccurrences splits occurrences by
                // whose rsvp they are.
                eventPlus.rsvps = dbManager.userDb.eventRsvpDao.findByEvent(eventPlus.event.id)
                buildOccurrences(
                    eventPlus = eventPlus,
                    dismissalDates = dismissalDates,
                    occurrenceDateTimes = if (reminderDateTime >= startDateTime && reminderDateTime < endDateTime) listOf(reminderDateTime) else emptyList()
                )
            }.flatten()

        return occurrences
    }

    private suspend fun getDisplayTitle(noteItem: NoteItem?): String {
        // A null item has no title and yields an empty string.
        if (noteItem == null) return ""

        return when (noteItem.type) {
            NoteItem.Type.REMINDER -> {
                val title = noteItem.title
                if (title.isNullOrBlank()) {
                    // Reminders without their own title use the title or text of their note
                    val note = dbManager.userDb.noteDao.find(noteItem.noteId)
                    // The note's title is preferred over its text; a missing note gives an empty
                    // string.
                    note?.title ?: note?.text ?: ""
                } else {
                    title
                }
            }
            NoteItem.Type.STEP -> noteItem.title ?: ""
            else -> ""
        }
    }

    /**
     * Mutates the item in place. The private buildOccurrences reads these fields, so this must run
     * before it.
     */
    private suspend fun fillExtraData(noteItem: NoteItem) {
        noteItem.displayTitle = getDisplayTitle(noteItem)
        noteItem.completions = dbManager.userDb.completionDao.findByNoteItem(noteItem.id)
        noteItem.dismissals = dbManager.userDb.dismissalDao.findDatesByItem(noteItem.id).map { date -> Dismissal(noteItem.id, date) }
    }

    /**
     * A cold flow over one date range: each collection runs update once, emits that list, then
     * suspends in awaitClose until the collector cancels. Later database changes are not emitted.
     */
    inner class OccurrencesFlow(
        private val dateRange: DateRange,
    ) : Flow<Collection<Occurrence>> {

        private val flow: Flow<Collection<Occurrence>> = callbackFlow {
            // The snapshot is sent before awaitClose, so every collector receives exactly one
            // list.
            send(update())
            awaitClose()
        }

        override suspend fun collect(collector: FlowCollector<Collection<Occurrence>>) {
            // Delegates to the inner callbackFlow, so each collect call starts a fresh query.
            flow.collect { occurrences -> collector.emit(occurrences) }
        }

        private suspend fun update(): List<Occurrence> {
            val occurrences = mutableListOf<Occurrence>()

            // Note items are queried by the range's dates, then filtered by its exact start and
            // end times in buildOccurrences.
            dbManager.userDb.noteItemDao.findScheduled(dateRange.startDate, dateRange.endDate)
                .onEach { noteItem -> fillExtraData(noteItem) }
                .flatMap { noteItem -> buildOccurrences(dateRange.startDateTime, dateRange.endDateTime, noteItem) }
                .run { occurrences += this }

            // Events are fetched over whole days, from the start of the first date to the end of
            // the last.
            dbManager.userDb.eventDao.findScheduled(userManager.accountUserId, dateRange.startDate.atStartOfDay().toTimestamp(), dateRange.endDate.atEndOfDay().toTimestamp())
                .map { eventPlus ->
                    val startDateTime = eventPlus.event.startDateTime.toLocalDateTime()
                    val endDateTime = eventPlus.event.endDateTime?.toLocalDateTime()
                    val dismissalDates = dbManager.userDb.dismissalDao.findDatesByItem(eventPlus.event.id)
                    // Unlike findOccurrencesBetween, event times come from daily recurrences of
                    // the event's own start and end within the range, not from its reminder time.
                    val dailyOccurrenceDateTimes = DateUtil.dailyRecurrences(dateRange.startDateTime, dateRange.endDateTime, startDateTime, endDateTime)
                    eventPlus.rsvps = dbManager.userDb.eventRsvpDao.findByEvent(eventPlus.event.id)
                    buildOccurrences(
                        eventPlus = eventPlus,
                        dismissalDates = dismissalDates,
                        occurrenceDateTimes = dailyOccurrenceDateTimes
                    )
                }.flatten()
                .run { occurrences += this }

            return occurrences
        }
    }
}
