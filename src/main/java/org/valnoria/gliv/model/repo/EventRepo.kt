/*
 * Keeps events, their links, circle invites and RSVPs in the local user database in step with the
 * event and circle services. Each write is a coroutine launched in this repository's scope: it
 * changes the database first, often in one transaction, then pushes the change to the event
 * service, and for circle invites it creates, updates or archives circle posts. Reads prefer the
 * database and fall back to the event service. The last event fetched from the service is
 * remembered so invitesGet and linksGet can answer for it without database rows. circleRepo must
 * be assigned before eventSet adds a new circle.
 */
package org.valnoria.gliv.model.repo

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.event.Event
import org.valnoria.gliv.model.db.event.EventCircle
import org.valnoria.gliv.model.db.event.EventLink
import org.valnoria.gliv.model.db.event.EventRsvp
import org.valnoria.gliv.model.ws.firebase.CircleService
import org.valnoria.gliv.model.ws.firebase.EventService
import timber.log.Timber

/**
 * A single instance means lastEvent is shared by every caller of the repository.
 */
@Singleton
class EventRepo @Inject constructor(
    internal val analytics: Analytics,
    internal val circleService: CircleService,
    internal val dbManager: DatabaseManager,
    internal val eventService: EventService,
    private val userManager: UserManager,
) : AppScope(), EventApi {
    /**
     * Read only in eventSet when a circle is newly invited; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var circleRepo: CircleRepo

    init {
        // Registers this repository with circleService during construction, so the link exists as
        // soon as injection completes.
        circleService.eventRepo = this
    }

    /**
     * Set only by eventGet when it falls back to the service; eventPlusGet's fallback leaves it
     * unchanged.
     */
    private var lastEvent: EventPlus? = null

    /**
     * Child rows for circles, links and RSVPs go before the event row. This opens no transaction
     * of its own, so it is atomic only when called inside one, as circleLeave does.
     */
    internal suspend fun eventDeleteLocal(eventId: Uuid) {
        dbManager.userDb.also {
            it.eventCircleDao.deleteByEvent(eventId)
            it.eventLinkDao.deleteByEvent(eventId)
            it.eventRsvpDao.deleteByEvent(eventId)
            it.eventDao.deleteById(eventId)
        }
    }

    /**
     * Soft delete: the row is kept and flagged trashed. A missing or already trashed event leaves
     * changed false, so the service is not called.
     */
    override fun eventDelete(eventId: Uuid) =
        launch {
            var changed = false
            dbManager.runUserTransaction {
                eventDao.find(eventId)?.let { event ->
                    if (!event.trashed) {
                        eventDao.save(event.copy(trashed = true))
                        changed = true
                    }
                }
            }
            // Runs after the transaction commits, so the service push never happens inside it.
            if (changed) {
                eventService.eventUpdate(eventId)
            }
        }

    // Unlinks the circle's events and locally deletes those no longer shared with any circle, unless owned by the account user
    suspend fun circleLeave(circleId: Uuid) {
        dbManager.runUserTransaction {
            val circles = eventCircleDao.findByCircle(circleId)
            // Each link row is deleted while it is mapped. distinct collapses events reached
            // through more than one row.
            val events = circles.mapNotNull { circle ->
                eventCircleDao.delete(circle)
                eventDao.find(circle.eventId)
            }.distinct()
            for (event in events) {
                val eventCircles = eventCircleDao.findByEvent(event.id)
                // For example, an event shared with circles A and B survives leaving A because B's
                // row remains. An event the account user owns is kept even with no circles left.
                if (event.ownerId != userManager.accountUserId && eventCircles.isEmpty()) {
                    eventDeleteLocal(event.id)
                }
            }
        }
    }

    override suspend fun countEvents() = dbManager.userDb.eventDao.countEvents()
    /**
     * The service fallback is not written to the database; its result is only cached in lastEvent.
     */
    override suspend fun eventGet(eventId: Uuid): Event? =
        dbManager.userDb.eventDao.find(eventId) ?: eventService.eventPlusGet(eventId)?.let {
            lastEvent = it
            it.event
        }

    override fun eventFlow(eventId: Uuid) =
        dbManager.userDb.eventDao.findFlow(eventId)
            .flowOnIO()

    /**
     * Local rows get links and circles filled in from their own tables. The service result is
     * returned as it stands.
     */
    override suspend fun eventPlusGet(eventId: Uuid, userId: Uuid) =
        dbManager.userDb.eventDao.findPlus(eventId, userId)?.also {
            it.links = dbManager.userDb.eventLinkDao.findByEvent(eventId)
            it.circles = dbManager.userDb.eventCircleDao.findByEvent(eventId)
        } ?: eventService.eventPlusGet(eventId)

    /**
     * Diffs links and circles against the database in one transaction, then does post and service
     * work after commit.
     */
    override fun eventSet(eventPlus: EventPlus) =
        launch {
            val postsToUpdate = mutableListOf<EventCircle>()
            val circlesToInvite = mutableListOf<EventCircle>()
            val eventId = eventPlus.event.id
            dbManager.runUserTransaction {
                val existingLinks = eventLinkDao.findByEvent(eventId)
                val newLinks = eventPlus.links ?: emptyList()
                // Links are compared with equals, so a link that differs in any field is deleted
                // and saved again as a new one.
                for (link in existingLinks) {
                    if (!newLinks.contains(link)) {
                        eventLinkDao.delete(link)
                    }
                }
                for (link in newLinks) {
                    if (!existingLinks.contains(link)) {
                        eventLinkDao.save(link)
                    }
                }

                val dbCircles = dbManager.userDb.eventCircleDao.findByEvent(eventId)
                val eventCircles = eventPlus.circles ?: emptyList()
                // Circles are matched by circleId alone. A dropped circle that had a post gets
                // that post archived.
                for (circle in dbCircles) {
                    if (eventCircles.none { it.circleId == circle.circleId }) {
                        dbManager.userDb.eventCircleDao.delete(circle)
                        circle.postId?.let {
                            circleService.postArchive(circle.circleId, it)
                        }
                    }
                }
                // A new circle is saved and queued for an invite post. An existing circle with a
                // post is queued for an attachment update; one without a post is left alone.
                for (eventCircle in eventCircles) {
                    val dbCircle = dbCircles.firstOrNull { it.circleId == eventCircle.circleId }
                    if (dbCircle == null) {
                        dbManager.userDb.eventCircleDao.save(eventCircle)
                        circlesToInvite.add(eventCircle)
                    } else if (dbCircle.postId != null) {
                        postsToUpdate.add(dbCircle)
                    }
                }

                dbManager.userDb.eventDao.save(eventPlus.event)
            }

            // One analytics event per call, however many circles were invited.
            if (circlesToInvite.isNotEmpty()) {
                analytics.postEvent("activity-invite-circles")
            }

            postsToUpdate.forEach {
                it.postId?.let { postId ->
                    circleService.postUpdateAttachment(it.circleId, postId, eventPlus.event.title, eventPlus.event.renditions)
                }
            }
            // Each new post id is saved on a copy of the circle row outside the transaction, after
            // postAddEvent returns.
            circlesToInvite.forEach {
                val postId = circleRepo.postAddEvent(
                    circleId = it.circleId,
                    circleName = preferEmpty(it.circleName),
                    eventPlus = eventPlus,
                )
                dbManager.userDb.eventCircleDao.save(it.copy(postId = postId))
            }

            eventService.eventUpdate(eventId)
        }

    override fun eventsFlow(userId: Uuid?) =
        dbManager.userDb.eventDao.findEventsFlow(userId)
            .flowOnIO()

    // The last event fetched from the service supplies its own invites
    override suspend fun invitesGet(eventId: Uuid): List<EventCircle> =
        if (lastEvent?.event?.id == eventId) {
            lastEvent?.circles ?: emptyList()
        } else {
            try {
                // An empty local list counts as missing. Fetched invites are saved, so the next
                // call is served from the database. A failure in either step is logged and yields
                // an empty list.
                dbManager.userDb.eventCircleDao.findByEvent(eventId).takeIf { it.isNotEmpty() }
                    ?: circleService.eventInvitesGet(eventId)
                        .also { invites ->
                            invites.forEach { invite ->
                                dbManager.userDb.eventCircleDao.save(invite)
                            }
                        }
            } catch (e: Exception) {
                Timber.e(e, "Read circle invites")
                emptyList()
            }
        }

    override suspend fun linksGet(eventId: Uuid): List<EventLink> =
        if (lastEvent?.event?.id == eventId) {
            lastEvent?.links ?: emptyList()
        } else {
            dbManager.userDb.eventLinkDao.findByEvent(eventId)
        }

    /**
     * Without an account user nothing is written. A missing local event is skipped, but the
     * service is still told.
     */
    override fun reminderOffsetSet(eventId: Uuid, offset: Int) =
        launch {
            val userId = userManager.accountUserId ?: return@launch
            dbManager.userDb.eventDao.find(eventId)?.let { event ->
                dbManager.userDb.eventDao.save(event.copy(reminderOffset = offset))
            }

            eventService.reminderOffsetSet(eventId, userId, offset)
        }

    /**
     * A null userId falls back to the account user; if both are null the result is null.
     */
    override suspend fun rsvpGet(eventId: Uuid, userId: Uuid?) =
        (userId ?: userManager.accountUserId)?.let { userId ->
            dbManager.userDb.eventRsvpDao.findByEventAndUser(eventId, userId)
        }

    override fun rsvpsFlow(eventId: Uuid) =
        dbManager.userDb.eventRsvpDao.findByEventFlow(eventId)
            .flowOnIO()

    override fun rsvpsByUserFlow(userId: Uuid) =
        dbManager.userDb.eventRsvpDao.findByUserFlow(userId)
            .flowOnIO()

    override fun rsvpSet(eventId: Uuid, rsvpStatus: RsvpStatus) =
        launch {
            userManager.accountUserId?.let { userId ->
                val rsvp = EventRsvp(eventId = eventId, userId = userId, status = rsvpStatus)
                // NONE removes the row instead of storing it. The service still receives the RSVP
                // with status NONE.
                if (rsvpStatus == RsvpStatus.NONE) {
                    dbManager.userDb.eventRsvpDao.delete(rsvp)
                } else {
                    dbManager.userDb.eventRsvpDao.save(rsvp)
                }
                eventService.rsvpSet(rsvp)
            }
        }
}
