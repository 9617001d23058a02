/*
 * Keeps events, their links, circle invites and RSVPs in the user's local database in step with
 * the event service and with circle posts. eventSet and eventDelete change the database inside a
 * user transaction, and only afterwards run the network side effects (posting, analytics, the
 * final eventService.eventUpdate). Reads come from the local database first; eventGet falls back
 * to the service and caches the result in lastEvent, which invitesGet and linksGet then answer
 * from for that id. Badge state is kept in SeenRepo under the "events" key.
 */
package org.valnoria.gliv.model.repository

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import dagger.Lazy
import java.io.File
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.EventService
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.util.ext.toTimestamp

@Singleton
class EventRepo @Inject constructor(
    private val analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    circleService: CircleService,
    val dbManager: UserDatabaseWrapper,
    val eventService: EventService,
    private val postApiLazy: Lazy<PostApi>,
    private val postService: PostService,
    private val seenApi: SeenRepo,
    val userManager: UserManager,
) {
    /**
     * Set only by eventGet when the event was not stored locally, so invitesGet and linksGet can
     * serve an event that has no local rows.
     */
    private var lastEvent: EventPlus? = null

    /**
     * Must be assigned before isChildInvited runs, or reading it throws.
     */
    lateinit var circleRepo: CircleRepo

    init {
        circleService.eventRepo = this
        postService.eventRepo = this
        // Launched on the app scope so construction does not wait for the delete.
        appScope.launch { pruneOldEvents() }
    }

    internal suspend fun pruneOldEvents() {
        val eventDao = dbManager.database.eventDao()
        // The expiration day count from the service is passed unchanged to the DAO's date-based
        // delete.
        val days = eventService.eventExpirationDays()
        val numDeleted = eventDao.deleteByDate(days)
        Logger.i("Pruned $numDeleted old events")
    }

    /**
     * Invites are matched by circleId only. Example: old {A,B}, new {B,C}: A's row is deleted and
     * its post archived if it had one, C is saved and added to invitesAdded, and B goes to
     * invitesUpdated only when its old row has a postId. B's stored row is not rewritten. Both
     * result lists are appended to, not cleared.
     */
    @Suppress("CyclomaticComplexMethod", "LoopWithTooManyJumpStatements")
    private suspend fun updateInvites(
        database: UserDatabase,
        oldInvites: List<EventCircle>,
        newInvites: List<EventCircle>,
        invitesAdded: ArrayList<EventCircle>,
        invitesUpdated: ArrayList<EventCircle>,
    ) {
        // Remove invites
        for (oldInvite in oldInvites) {
            val invite = newInvites.any { oldInvite.circleId == it.circleId }
            if (!invite) {
                database.eventCircleDao().delete(oldInvite)
                // Archiving runs while the caller's transaction is still open.
                oldInvite.postId?.let { oldInvitePostId ->
                    postService.postArchive(oldInvite.circleId, oldInvitePostId, null)
                }
            }
        }

        // Add or Update invites
        for (newInvite in newInvites) {
            val oldInvite = oldInvites.find { newInvite.circleId == it.circleId }
            if (oldInvite == null) {
                database.eventCircleDao().save(newInvite)
                invitesAdded += newInvite
            } else if (oldInvite.postId != null) {
                // The old row is used because it carries the postId; the incoming invite may not.
                invitesUpdated += oldInvite
            }
        }
    }

    /**
     * Links are compared with equals, so a link with any changed field counts as one removal plus
     * one addition.
     */
    private suspend fun updateLinks(
        database: UserDatabase,
        oldLinks: List<EventLink>,
        newLinks: List<EventLink>,
    ) {
        // Remove links
        for (oldLink in oldLinks) {
            if (oldLink !in newLinks) {
                database.eventLinkDao().delete(oldLink)
            }
        }

        // Add links
        for (newLink in newLinks) {
            if (newLink !in oldLinks) {
                database.eventLinkDao().save(newLink)
            }
        }
    }

    suspend fun eventDelete(eventId: Uuid) {
        // Set inside the transaction and read after it, so the publish call runs outside the
        // transaction; an event with no local row is never published.
        var delete = false
        dbManager.runUserTransaction { txnDb ->
            val event = txnDb.eventDao().find(eventId)
            if (event != null) {
                // Kept as trashed (hidden from every list) so the publish below finds it and deletes the document
                txnDb.eventDao().save(event.copy(trashed = true))
                delete = true
            }
        }

        if (delete) {
            eventService.eventUpdate(eventId, true)
        }
    }

    /**
     * Emits the local row for the id, or null while it is not stored.
     */
    fun eventFlow(eventId: Uuid) =
        dbManager.database.eventDao().findFlow(eventId)
            .map { event ->
                event?.also {
                    eventGet(eventId)
                }
            }

    /**
     * Returns the local row when present; otherwise fetches the EventPlus from the service, keeps
     * it in lastEvent, and returns its event, or null if neither has it.
     */
    suspend fun eventGet(eventId: Uuid): Event? {
        val localEvent = dbManager.database.eventDao().find(eventId)

        return when {
            localEvent != null -> localEvent
            else -> eventService.eventPlusGet(eventId)?.also { lastEvent = it }?.event
        }
    }

    /**
     * Order matters: the transaction saves the event, links and invites first; then existing posts
     * get the new title and renditions, each newly invited circle gets a post whose id is saved
     * back, and eventUpdate publishes last. If a post call throws, the remaining invites are not
     * posted and eventUpdate is not reached.
     */
    suspend fun eventSet(
        eventPlus: EventPlus,
        newEvent: Boolean,
        coverFile: File?,
    ) {
        val invitesAdded = arrayListOf<EventCircle>()
        val invitesUpdated = arrayListOf<EventCircle>()
        val eventId = eventPlus.event.id
        dbManager.runUserTransaction { txnDb ->
            val oldLinks = txnDb.eventLinkDao().findByEvent(eventId)
            val oldInvites = txnDb.eventCircleDao().findByEvent(eventId)

            txnDb.eventDao().save(eventPlus.event)
            updateLinks(txnDb, oldLinks, eventPlus.links)
            updateInvites(txnDb, oldInvites, eventPlus.circles, invitesAdded, invitesUpdated)
        }

        // Invites without a circle name are skipped here but still posted below, with preferEmpty
        // applied to the name.
        for (invite in invitesAdded.mapNotNull { it.circleName }) {
            analytics.postEvent("Invite Circle to Activity", mapOf("Title" to invite))
        }

        invitesUpdated.forEach { invite ->
            invite.postId?.let { postId ->
                postService.postUpdateAttachment(
                    invite.circleId,
                    postId,
                    eventPlus.event.title,
                    eventPlus.event.renditions,
                )
            }
        }

        invitesAdded.forEach { invite ->
            val postId = postApiLazy.get().postAddEvent(
                invite.circleId,
                invite.circleName.preferEmpty(),
                eventPlus,
                coverFile,
            )
            // Storing the postId lets a later eventSet update this post, and a later removal
            // archive it.
            dbManager.database.eventCircleDao().save(invite.copy(postId = postId))
        }

        eventService.eventUpdate(eventId, newEvent)
    }

    suspend fun eventsBadgeClear(eventIds: Collection<Uuid>) {
        seenApi.markSeen("events", eventIds)
    }

    /**
     * Clears stored seen state, then marks "all" as seen.
     */
    suspend fun eventsBadgesClear() {
        seenApi.clear("events")
        seenApi.markSeen("events", "all")
    }

    /**
     * Collected eagerly on the app scope, so getEventBadgesTimestamp can read it without
     * suspending; it holds EPOCH until the first emission.
     */
    private val eventBadgesDateFlow = seenApi.timestampFlow("events")
        .withEpochDefault()
        .stateInEagerly(appScope, EPOCH)

    fun getEventBadgesTimestamp(): Timestamp = eventBadgesDateFlow.value
    val eventsSeenFlow: Flow<Set<Uuid>> get() = seenApi.seenIdsFlow("events")

    /**
     * Read failures are logged and answered with an empty list, never rethrown.
     */
    suspend fun invitesGet(eventId: Uuid) =
        if (lastEvent?.event?.id == eventId) {
            lastEvent?.circles.orEmpty()
        } else {
            try {
                dbManager.database.eventCircleDao().findByEvent(eventId)
            } catch (e: Exception) {
                Logger.e("Read circle invites", e)
                listOf()
            }
        }

    /**
     * Takes one snapshot of the household profiles other than the account user and of each
     * profile's monitored circles. Example: invites [C1], a child monitored in [C2, C1] gives
     * true.
     */
    suspend fun isChildInvited(eventId: Uuid): Boolean {
        val inviteIds = dbManager.database.eventCircleDao().findByEvent(eventId).map { it.circleId }
        val children =
            circleRepo.householdProfilesFlow().first().filter { it.userId != userManager.getAccountUserId()?.uuid }
        return when {
            children.isEmpty() -> false
            else -> children.any { child ->
                circleRepo.circlesMonitoredFlow(child.userId.getUuid()).first().any { it.id in inviteIds }
            }
        }
    }

    /**
     * Same lookup as invitesGet, but database errors propagate.
     */
    suspend fun linksGet(eventId: Uuid) =
        if (lastEvent?.event?.id == eventId) {
            lastEvent?.links.orEmpty()
        } else {
            dbManager.database.eventLinkDao().findByEvent(eventId)
        }

    suspend fun reminderOffsetSet(
        eventId: Uuid,
        offset: Int,
    ) {
        // Does nothing while no account user is known; otherwise updates the local row if stored
        // and always sends the offset to the service.
        val userId = userManager.getAccountUserId() ?: return
        val event = dbManager.database.eventDao().find(eventId)
        if (event != null) {
            dbManager.database.eventDao().save(event.copy(reminder = offset))
        }
        eventService.reminderOffsetSet(userId, eventId, offset)
    }

    suspend fun rsvpSet(
        eventId: Uuid,
        status: RsvpStatus,
        userId: Uuid?,
    ) {
        // A null userId means the account user; when both are null the call is a no-op.
        val resolvedUserId = userId ?: userManager.getAccountUserId() ?: return
        val eventRsvp = EventRsvp(eventId = eventId, userId = resolvedUserId, status = status)

        // Only NONE touches the local table; other statuses are only sent to the service.
        if (status == RsvpStatus.NONE) {
            dbManager.database.eventRsvpDao().delete(eventRsvp)
        }
        eventService.rsvpSet(eventRsvp, resolvedUserId)
    }

    suspend fun countEvents(): Int = dbManager.database.eventDao().countEvents()

    // The account user's RSVP to the event, null when there is none
    fun rsvpFlow(eventId: Uuid): Flow<EventRsvp?> = rsvpsFlow(eventId).rsvpFlow(userManager.accountUserId)

    fun rsvpsByUserFlow(userId: Uuid) = dbManager.database.eventRsvpDao().findByUserFlow(userId)
    fun rsvpsFlow(eventId: Uuid) = eventService.rsvpsFlow(eventId)

    suspend fun rsvpsGetLocal(eventId: Uuid) = dbManager.database.eventRsvpDao().findByEvent(eventId)
    /**
     * Fetches from the service, not the local table, and drops the owner's own RSVP.
     */
    suspend fun rsvpsGetWithoutOwner(
        eventId: Uuid,
        ownerId: Uuid,
    ) = eventService.rsvpsGet(eventId).filter { it.userId != ownerId }

    /**
     * Events of the account user that have started and not yet ended (upcomingEventsFlow starts
     * at now, so these are the ones it leaves out); none while signed out.
     */
    fun activeEventsFlow(accountUserId: Uuid?): Flow<List<Event>> =
        if (accountUserId == null) flowOf(emptyList())
        else dbManager.database.eventDao().findAllSortByStartDate().map { events ->
            val now = Timestamp(Date())
            // The end falls back to the start. Example: start 10:00, no end, now 10:05 gives 10:00
            // > 10:05 false, so an event without an end is never active. now is taken again on
            // each emission.
            events.filter { !it.trashed && it.ownerId == accountUserId && it.startDateTime < now && (it.endDateTime ?: it.startDateTime) > now }
        }

    fun upcomingEventsFlow(): Flow<List<Event>> {
        // The window is fixed when this is called and does not move as time passes.
        val minTime = Timestamp(Date())
        // Goes through java.time to add two years; Feb 29 plus two years becomes Feb 28.
        val maxTime = LocalDateTime.now().toJavaLocalDateTime().plusYears(2).toKotlinLocalDateTime().toTimestamp()

        return dbManager.database.eventDao().findScheduledFlow(minTime, maxTime)
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        val EPOCH = Instant.EPOCH.toTimestamp()
    }

    /**
     * Same work as eventSet's transaction, in a different order (links, invites, then the event),
     * with null lists treated as empty.
     */
    private suspend fun UserDatabase.eventSetBody(eventId: Uuid, plus: EventPlus, circlesToInvite: ArrayList<EventCircle>, postsToUpdate: ArrayList<EventCircle>) {
        val setLinks = eventLinkDao().findByEvent(eventId)
        updateLinks(this, setLinks, plus.links ?: listOf())
        val setCircles = eventCircleDao().findByEvent(eventId)
        updateInvites(this, setCircles, plus.circles ?: listOf(), circlesToInvite, postsToUpdate)
        eventDao().save(plus.event)
    }
    private fun Flow<List<EventRsvp>>.rsvpFlow(id: Uuid?): Flow<EventRsvp?> {
        // The first RSVP whose userId equals id, or null.
        return map { it.find { it.userId == id } }
    }
    // A missing timestamp falls back to the epoch
    private fun Flow<Timestamp?>.withEpochDefault(): Flow<Timestamp> {
        return map { it ?: EPOCH }
    }
}
