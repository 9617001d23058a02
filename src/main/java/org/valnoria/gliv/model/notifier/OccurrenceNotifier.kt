/*
 * Posts Android notifications for goal, step, event and reminder occurrences and keeps the next
 * occurrence scheduled with the work scheduler. At construction it schedules once after a short
 * delay, then again through a Settler whenever the Event, EventRsvp or NoteItem tables change.
 * sendNotices reads the previous run's time from the work Data and loads occurrences from then
 * until one second past now. It picks a deep link for each occurrence by type and passes it
 * through sendNoteNotice or sendEventNotice into sendNotice, then returns that end time.
 */
package org.valnoria.gliv.model.notifier

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.Data
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.db.util.observeTables
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.Settler
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.work.WorkScheduler
import org.valnoria.liv.R

class OccurrenceNotifier @Inject constructor(
    @ApplicationContext app: Context,
    @AppScope private val appScope: CoroutineScope,
    dbManager: UserDatabaseWrapper,
    private val noteApi: NoteRepo,
    notifyManager: NotifyManager,
    private val occurrenceRepo: OccurrenceRepo,
    private val userPrefs: UserPrefsRepo,
    workScheduler: WorkScheduler,
) : BaseNotifier(app, NotifyChannel.GENERAL, notifyManager) {

    companion object {
        /**
         * For non-children's events that carry RSVPs, a notice is posted only if some RSVP has one
         * of these statuses. A list holding only NO, for example, suppresses it.
         */
        private val NOTIFY_STATUSES = arrayOf(RsvpStatus.YES, RsvpStatus.MAYBE, RsvpStatus.NONE)
    }

    /**
     * Shared by every table-change callback, so each reschedule goes through runDelayed on the app
     * scope.
     */
    private val settler = Settler(appScope)

    init {
        appScope.launch {
            // The first schedule runs 250 ms after construction, inside a coroutine on the app
            // scope, so the constructor does not wait for it.
            delay(250)
            workScheduler.run {
                scheduleNextOccurrence(LocalDateTime.now())
            }
        }

        // Reschedule the next occurrence whenever events, RSVPs or note items change
        dbManager.run {
            database.observeTables(
                "Event",
                "EventRsvp",
                "NoteItem"
            ) {
                settler.runDelayed {
                    workScheduler.scheduleNextOccurrence(LocalDateTime.now())
                }
            }
        }
    }

    private suspend fun sendEventNotice(
        occurrence: Occurrence,
        eventRsvps: List<EventRsvp>?,
        now: LocalDateTime
    ): Boolean {
        // True means skip. That happens when a non-children's event has a non-empty RSVP list but
        // the given list is null or has no notify status, or when a children's activity comes up
        // while the show-child-activities preference is off. For example, RSVPs [NO] skip, while
        // [NO, MAYBE] notify.
        if (!occurrence.isChildrens && occurrence.eventRsvps?.isNotEmpty() == true && eventRsvps?.any { it.status in NOTIFY_STATUSES } != true ||
            occurrence.isChildrens && !userPrefs.showChildActivitiesFlow.first()
        ) return true

        occurrence.run {
            // The timeout is the time in milliseconds from now to the event's end. With now
            // 10:00:00 and an end of 11:00:00 it is 3,600,000. An event with no end time gets no
            // timeout.
            EventDetailRoute(itemId, viewAsParent = isChildrens).let { route ->
                route.deepLink.let { uri ->
                    sendNotice(
                        groupKey = itemId.uuid,
                        contentTitle = context.getString(if (isChildrens) R.string.circles_childrens_activity else type.stringId),
                        contentText = title,
                        contentIntent = notifyManager.uriToPendingIntent(uri),
                        category = NotificationCompat.CATEGORY_EVENT,
                        timeout = endDateTime?.let { endDateTime -> Duration.between(now, endDateTime.toKotlinLocalDateTime()).inWholeMilliseconds }
                    )
                }
            }
        }

        // False means a notice was posted.
        return false
    }

    private fun sendNoteNotice(
        occurrence: Occurrence,
        uri: Uri
    ) {
        occurrence.run {
            // Note notices use the reminder category and the occurrence type's string as title,
            // and they never time out.
            sendNotice(
                groupKey = itemId.uuid,
                contentTitle = context.getString(type.stringId),
                contentText = title,
                contentIntent = notifyManager.uriToPendingIntent(uri),
                category = NotificationCompat.CATEGORY_REMINDER
            )
        }
    }

    private fun sendNotice(
        groupKey: String,
        contentTitle: String,
        contentText: String,
        contentIntent: PendingIntent,
        category: String,
        timeout: Long? = null,
    ) {
        // Uses the item's uuid as the group key, so notices for the same item are grouped. The
        // count is fixed at 1.
        channel.notificationBuilder(context).run {
            setCategory(category)
            setContentTitle(contentTitle)
            setContentText(contentText)
            setGroup(groupKey)
            setContentIntent(contentIntent)
            setNumber(1)
            // Only event notices pass a timeout. Other notices stay until dismissed.
            timeout?.let { setTimeoutAfter(it) }
            build()
        }.let { notification ->
            notifyManager.notify(
                channel = channel,
                notification = notification,
                groupKey = groupKey,
                pendingIntent = contentIntent,
            )
        }
    }

    suspend fun sendNotices(data: Data): LocalDateTime {
        val timeString = data.getString("time")
        // Throws IllegalArgumentException when the "time" entry is absent or its conversion yields
        // null.
        val prevTime = requireNotNull(timeString?.toLocalDateTime())
        val now = LocalDateTime.now()
        // The window ends one second past now. With prev 09:00:00 and now 09:15:00, it covers
        // 09:00:00 to 09:15:01. This end also serves as the event timeout's start and as the
        // return value.
        val nextTime = now + 1.seconds
        occurrenceRepo.findOccurrencesBetween(prevTime, nextTime).forEach { occurrence ->
            val parentId = occurrence.parentId
            when (occurrence.type) {
                Occurrence.Type.GOAL -> {
                    // Goal and step occurrences without a parentId are skipped. The link opens the
                    // parent note.
                    parentId?.let {
                        sendNoteNotice(occurrence, GoalDetailRoute(it).deepLink)
                    }
                }
                Occurrence.Type.STEP -> {
                    parentId?.let {
                        sendNoteNotice(occurrence, StepDetailRoute(it).deepLink)
                    }
                }
                Occurrence.Type.EVENT -> {
                    // A true result from sendEventNotice skips only this occurrence; occurrences
                    // later in the list are still handled in this run.
                    if (sendEventNotice(occurrence, occurrence.eventRsvps, nextTime)) return@forEach
                }
                Occurrence.Type.REMINDER -> {
                    parentId?.let {
                        // Looks up the parent note to choose the detail screen. A missing note, or
                        // a type not listed here, opens the thought screen.
                        val note = noteApi.noteGet(parentId, null)
                        when (note?.type) {
                            NoteType.REFLECTION -> ReflectionDetailRoute(it).deepLink
                            NoteType.STEP -> StepDetailRoute(it).deepLink
                            NoteType.GOAL -> GoalDetailRoute(it).deepLink
                            else -> ThoughtDetailRoute(it).deepLink
                        }.let { uri ->
                            sendNoteNotice(occurrence, uri)
                        }
                    }
                }
            }
        }
        // Returned even when nothing was found or every occurrence was skipped.
        return nextTime
    }

}
