/*
 * Turns due reminders, steps and events into notifications in the REMINDER group, using this
 * notifier's channel. sendNotices takes the start of a window from its work Data and asks
 * OccurrenceRepo for occurrences up to just past now. It filters events by RSVP status or by a
 * children's-activity preference, then returns the window's end. At startup, and after changes to
 * the Event, EventRsvp and NoteItem tables, it asks WorkScheduler to schedule the next occurrence.
 * Each notice is posted with the item's Uuid string as its destination id, so
 * NotifyManager.cancelNotifications can later remove it by that Uuid.
 */
package org.valnoria.gliv.mgr.notify

import android.app.PendingIntent
import android.content.Context
import androidx.work.Data
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.WorkScheduler
import org.valnoria.gliv.model.data.DeepLinkDestination
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Settler
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.util.observeTables
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.model.repo.OccurrenceRepo

@Singleton
class OccurrenceNotifier @Inject constructor(
    @ApplicationContext context: Context,
    dbManager: DatabaseManager,
    private val occurrenceRepo: OccurrenceRepo,
    notifyManager: NotifyManager,
    private val userPrefs: UserPrefs,
    workScheduler: WorkScheduler
): BaseNotifier(context, NotifyChannel.GENERAL, notifyManager) {

    private val settler = Settler(this)

    init {
        launch {
            delay(250)
            workScheduler.scheduleNextOccurrence()
        }

        // Any write to these tables requests a reschedule, routed through settler.runDelayed
        // rather than called directly.
        dbManager.userDb.observeTables("Event", "EventRsvp", "NoteItem") {
            settler.runDelayed {
                workScheduler.scheduleNextOccurrence()
            }
        }
    }

    suspend fun sendNotices(data: Data): LocalDateTime {
        // The "time" entry must hold an ISO-8601 local date-time; if it is missing, getString
        // returns null and parse throws.
        val lastTime = LocalDateTime.parse(data.getString("time"))
        // Padded by one second past now
        val thisTime = LocalDateTime.now().plusSeconds(1)

        // For example, lastTime 09:00:00 with now at 09:05:00 searches up to 09:05:01.
        val occurrences = occurrenceRepo.findOccurrencesBetween(lastTime, thisTime)

        for (occurrence in occurrences) {
            when (occurrence.type) {
                Occurrence.Type.REMINDER, Occurrence.Type.STEP -> {
                    sendNotice(
                        occurrence.itemId,
                        context.getString(occurrence.type.stringId),
                        occurrence.title,
                        notifyManager.buildDeepLinkIntent(DeepLinkDestination.REMINDER, occurrence.itemId.toString()),
                        "reminder"
                    )
                }
                Occurrence.Type.EVENT -> {
                    val showNotification = if (occurrence.isChildrens) {
                        // Comparing with true treats a null preference as off.
                        userPrefs.filterShowChildrenActivities == true
                    } else {
                        val rsvps = occurrence.eventRsvps
                        // An event with no RSVPs is shown; otherwise at least one RSVP must be
                        // YES, MAYBE or NONE.
                        rsvps.isNullOrEmpty() || rsvps.any { it.status in NOTIFY_STATUSES }
                    }

                    if (showNotification) {
                        sendNotice(
                            occurrence.itemId,
                            context.getString(if (occurrence.isChildrens) R.string.circles_childrens_activity else occurrence.type.stringId),
                            occurrence.title,
                            notifyManager.buildDeepLinkIntent(DeepLinkDestination.EVENT, occurrence.itemId.toString(), occurrence.isChildrens),
                            "event",
                            occurrence.endDateTime?.let {
                                // The time left until the event ends becomes the timeout, so an
                                // end 30 minutes after thisTime gives 1,800,000 ms; a null
                                // endDateTime sets no timeout.
                                thisTime.until(it, ChronoUnit.MILLIS)
                            }
                        )
                    }
                }
                else -> Unit
            }
        }

        // Returns the padded end of the window that was searched.
        return thisTime
    }

    private fun sendNotice(
        id: Uuid,
        title: String,
        text: String,
        intent: PendingIntent,
        category: String,
        timeoutAfterMs: Long? = null
    ) {
        val notificationBuilder = channel.notificationBuilder(context).apply {
            setCategory(category)
            setContentTitle(title)
            setContentText(text)
            setNumber(1)
            setContentIntent(intent)
            timeoutAfterMs?.let {
                setTimeoutAfter(timeoutAfterMs)
            }
        }

        // destination is null, so the group summary gets no content intent; the Uuid string lets
        // cancelNotifications find this post.
        notifyManager.notify(channel, notificationBuilder, destination = null, id.toString(), NotifyGroup.REMINDER)
    }

    companion object {
        /**
         * RSVP statuses that still allow a non-children's event to be notified.
         */
        val NOTIFY_STATUSES = arrayOf(RsvpStatus.YES, RsvpStatus.MAYBE, RsvpStatus.NONE)
    }
}
