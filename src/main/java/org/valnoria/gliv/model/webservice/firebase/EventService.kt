/*
 * Keeps the signed-in user's events in step between the local user database and Firestore, along
 * with RSVPs and per-user reminder offsets. startListeners opens two listeners: one on the user's
 * own events and one on the user document. Per-circle event listeners and per-user RSVP listeners
 * are created on demand and kept in maps that stopListeners clears. Outgoing writes start from a
 * local Event: eventPublish builds the Firestore field map and hands it to a callback such as
 * eventUpdate. Incoming EventPlus objects are stored or removed locally through saveOrDelete, with
 * rsvpsAdd filling in their RSVPs.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.datetime.Clock
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.firebase.util.DocumentListener
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.QueryListener
import org.valnoria.gliv.model.webservice.firebase.util.collectionFlow
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.gliv.model.webservice.firebase.util.putMap
import org.valnoria.gliv.model.webservice.firebase.util.putServerTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.putTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.putUuid
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toTimestamp
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A singleton, so the listener fields and maps below are shared by every caller in the app.
 */
@Singleton
class EventService @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    internal val circleService: CircleService,
    internal val dbManager: UserDatabaseWrapper,
    internal val imageService: ImageService,
    firebaseLog: FirebaseLog,
    firebaseManager: FirebaseManager,
    internal val photoUtil: PhotoUtil,
    private val postService: PostService,
    repo: DevicePrefsRepo,
    private val remoteConfig: RemoteConfig,
    private val userService: UserService,
) : FirestoreService(appScope, dispatcher, firebaseLog, firebaseManager, repo) {

    /**
     * Each listener is created only while its field is null, so repeated calls do not stack
     * duplicates; without an account user id nothing is started.
     */
    override suspend fun startListeners() {
        if (eventsPersonalListener == null) {
            firebaseManager.accountUserId?.let { userId ->
                val eventExpirationDays = eventExpirationDays()
                // The newest locally stored modification time for this owner chooses between a
                // full first load and an incremental one.
                val lastModified =
                    dbManager.database.eventDao().findLastModified(userId)
                val query =
                    laneRef.collection(EVENTS)
                        .whereEqualTo(
                            OWNER_ID,
                            userId.toString(),
                        )
                        .let {
                            // With no local events, the query fetches events whose effective end
                            // is after the cutoff from eventExpirationDays; if the config value
                            // were 30, events that ended more than 30 days ago would be skipped.
                            // Once local data exists, only documents modified after lastModified
                            // are fetched.
                            if (lastModified == null) {
                                it.whereGreaterThan(
                                    EFFECTIVE_END,
                                    eventExpirationDays,
                                )
                            } else {
                                // MODIFIED is written as a server timestamp in eventPublish, so
                                // this compares server times on both sides.
                                it.whereGreaterThan(
                                    MODIFIED,
                                    lastModified,
                                )
                            }
                        }
                // The query's string form serves as the listener's name.
                eventsPersonalListener = QueryListener(
                    query,
                    query.toString(),
                    onChange = { receiveEventsPersonal(it, userId) }
                )
            }
        }

        // The user document is watched whole, and each snapshot goes to receiveEventsShared.
        if (memberListener == null && firebaseManager.accountUserId != null) {
            val userRef = userService.userRef()
            DocumentListener(
                reference = userRef,
                name = userRef.path,
                process = { receiveEventsShared(it) }
            ).also {
                memberListener = it
            }
        }
    }

    /**
     * Keyed by circle id and by user id respectively; stopListeners stops and clears both maps
     * while holding lock.
     */
    internal val eventsListeners = mutableMapOf<Uuid, QueryListener>()
    internal val rsvpListeners = mutableMapOf<Uuid, QueryListener>()

    private var eventsPersonalListener: QueryListener? = null
    internal val lock = Any()
    private var memberListener: DocumentListener? = null

    /**
     * Each field is set back to null after stopping, so the next startListeners call creates fresh
     * listeners instead of skipping them.
     */
    override suspend fun stopListeners() {
        eventsPersonalListener?.stop()
        eventsPersonalListener = null
        memberListener?.stop()
        memberListener = null

        synchronized(lock) {
            eventsListeners.values.forEach { it.stop() }
            eventsListeners.clear()
            rsvpListeners.values.forEach { it.stop() }
            rsvpListeners.clear()
        }
    }

    // Events whose owner-side expiry lies within the configured number of days back from now
    internal fun eventExpirationDays(): Timestamp =
        (Clock.System.now() - remoteConfig.getLong("eventExpirationDays").toInt().toDuration(DurationUnit.DAYS))
            .toTimestamp()

    /**
     * Matches events whose invite for this circle has an endDateTime later than lastReloaded.
     * eventPublish sets that value to the event's effective end. A second call for the same circle
     * keeps the existing listener and its captured allMemberIds.
     */
    internal fun createEventListener(circleId: Uuid, lastReloaded: Timestamp, allMemberIds: List<CircleSummary>) {
        if (!eventsListeners.containsKey(circleId)) {
            val query =
                laneRef.collection(EVENTS)
                    .whereGreaterThan(
                        "$CIRCLE_INVITES.$circleId.$END_DATE_TIME",
                        lastReloaded,
                    )
            eventsListeners[circleId] = QueryListener(
                query,
                query.toString(),
                onChange = { handleEventChange(it, allMemberIds) }
            )
        }
    }

    /**
     * Listens to the user's whole rsvps collection and passes every change to handleRsvpChange.
     */
    internal fun createRsvpListener(userId: Uuid) {
        if (!rsvpListeners.containsKey(userId)) {
            val query =
                userService.userDataRef(userId).collection(RSVPS)
            rsvpListeners[userId] = QueryListener(
                query,
                query.toString(),
                onChange = { handleRsvpChange(it) }
            )
        }
    }

    /**
     * The reminder offset is read from its own document before the event is read. It is null while
     * signed out. The whole result is null when the event document yields nothing.
     */
    suspend fun eventPlusGet(eventId: Uuid) =
        laneRef.collection(EVENTS).document(eventId.toString()).let { doc ->
            val reminderOffset = firebaseManager.accountUserId
                ?.let { userId ->
                    reminderOffsetGet(eventId, userId)
                }
            doc
                .get()
                .awaitDocument("eventPlusGet")
                ?.also {
                    Logger.d("eventPlusGet")
                    firebaseLog.logFirestoreRead("eventPlusGet")
                }
                ?.data
                ?.toEventPlus(eventId, reminderOffset)
        }

    /**
     * Does nothing while offline. sendAll calls this for every owned event to upload them again.
     */
    suspend fun eventUpdate(eventId: Uuid, photoExists: Boolean) {
        if (isConnected()) {
            eventPublish(eventId) { event, data -> eventUpdate(photoExists, eventId, event, data) }
        }
    }

    /**
     * Builds the full Firestore field map for one event and passes it, with the possibly updated
     * event, to callback. Returns early without an account user.
     */
    private suspend fun eventPublish(
        event: Event,
        callback: suspend (Event, MutableMap<String, Any?>) -> Unit
    ) {
        val myUserId = firebaseManager.accountUserId ?: return

        // An event with no owner is claimed by the current user and saved locally before
        // publishing, so the local row and the remote document name the same owner.
        var event = event
        if (event.ownerId == null) {
            val newEvent = event.copy(ownerId = myUserId)
            dbManager.database.eventDao().save(newEvent)
            event = newEvent
        }

        val eventPlus = EventPlus(event)
        eventPlus.circles = dbManager.database.eventCircleDao().findByEvent(event.id)
        eventPlus.links = dbManager.database.eventLinkDao().findByEvent(event.id)

        val imageName = event.renditions
        // The event's own preferredName is used first, then this local name, then
        // userService.preferredName passed through preferEmpty.
        val preferredName = userService.localPreferredName ?: userService.preferredName.preferEmpty()

        val data = mutableMapOf<String, Any?>()
        // Computed once and written both as the top-level EFFECTIVE_END and into every circle
        // invite. The personal query and createEventListener filter on these fields.
        val effectiveEndTimestamp = eventPlus.event.effectiveEnd.toTimestamp()
        eventPlus.event.apply {
            data[ARCHIVE] = trashed
            data.putTimestamp(
                CREATED,
                creationDate,
            )
            data.putServerTimestamp(MODIFIED)
            data.putUuid(OWNER_ID, ownerId ?: myUserId)
            data.putString(
                PREFERRED_NAME,
                this.preferredName ?: preferredName,
            )
            data.putString(
                RENDITIONS,
                renditions
                    ?: imageName.preferNull(),
            )
            data.putString(
                TITLE,
                title,
            )
            data.putString(
                PURPOSE,
                purpose,
            )
            data.putMap(
                LOCATION,
                NAME, location,
                ADDRESS, address,
                LATITUDE, latitude,
                LONGITUDE, longitude,
            )
            data.putTimestamp(
                START_DATE_TIME,
                startDateTime,
            )
            data.putTimestamp(
                END_DATE_TIME,
                endDateTime,
            )
            // REMINDER is added only when the event has one; otherwise the key is left out of the
            // map.
            reminder?.also { data[REMINDER] = it }
            data[EFFECTIVE_END] = effectiveEndTimestamp
        }

        val circles = eventPlus.circles
        // Invites are keyed by the circle id's string form. For a circle id C, the map therefore
        // holds circleInvites.C.endDateTime, the dotted path that createEventListener queries.
        if (!circles.isNullOrEmpty()) {
            val circleInvites = mutableMapOf<String, Any?>()

            circles.forEach { circle ->
                val invite = mutableMapOf<String, Any?>()
                invite.putString(CIRCLE_NAME, circle.circleName)
                invite.putString(ICON_NAME, circle.iconName)
                invite.putUuid(POST_ID, circle.postId)
                invite[END_DATE_TIME] = effectiveEndTimestamp
                circleInvites[circle.circleId.toString()] = invite
            }

            data.putMap(CIRCLE_INVITES, circleInvites)
        }

        // LINKS is written only for a non-empty list, each link becoming a map of title and url.
        eventPlus.links?.takeIf { it.isNotEmpty() }?.also { links ->
            data[LINKS] = links.map { link ->
                mapOf(
                    TITLE to link.title,
                    URL to link.url,
                )
            }
        }

        callback(eventPlus.event, data)
    }

    /**
     * Loads the event by id from the local database; when no row exists the callback is never
     * called.
     */
    private suspend fun eventPublish(
        eventId: Uuid,
        callback: suspend (Event, MutableMap<String, Any?>) -> Unit
    ) {
        dbManager.database.eventDao().find(eventId)?.also {
            eventPublish(it, callback)
        }
    }

    /**
     * The RSVP deletes are started without being awaited, and only their outcome is logged. The
     * event delete itself is awaited. The reminders delete is not awaited. Matching posts in the
     * user's writable circles are then archived. Any exception is logged, and the remaining steps
     * are skipped.
     */
    internal suspend fun eventDelete(eventId: Uuid) {
        val eventRef = laneRef.collection(EVENTS).document(eventId.toString())
        try {
            val rsvps = rsvpsGet(eventId)
            rsvps.forEach { rsvp ->
                userService.userDataRef(rsvp.userId)
                    .collection("rsvps")
                    .document(eventId.toString())
                    .delete()
                    .addOnSuccessListener { RsvpDeleteSuccessLogger(this)(it) }
                    .addOnFailureListener(RsvpDeleteWithEventIdFailureLogger(rsvp, eventId.toString()))
            }
            eventRef.delete().await()

            Logger.d("Deleted event $eventId")
            firebaseLog.logFirestoreDelete("eventDelete")

            laneRef.collection(REMINDERS).document(eventId.toString()).delete()

            // writableCircleIds returns strings; a null result becomes an empty list before
            // conversion to Uuid.
            val writeableCircleIds = userService.writableCircleIds().orEmpty().map { Uuid(it) }
            val eventPosts = postService.eventPostsGet(eventId, writeableCircleIds)
            eventPosts.forEach {
                postService.postArchive(it.circleId, it.postId, null)
            }
        } catch (ex: Exception) {
            Logger.e("eventDelete($eventId)", ex)
        }
    }

    /**
     * Re-publishes every locally stored event owned by the account user. photoExists comes from
     * whether the file "<eventId>.jpg" exists.
     */
    override suspend fun sendAll() {
        firebaseManager.accountUserId?.also { userId ->
            val events = dbManager.database.eventDao().findByOwner(userId)
            Logger.i("Uploading ${events.size} events")
            events.forEach { event ->
                val photoExists = photoUtil.imageFile("${event.id}.jpg").exists()
                eventUpdate(event.id, photoExists)
            }
        }
    }

    /**
     * set replaces the whole document with data. Failures are logged, not rethrown, so callers
     * cannot tell whether the write happened.
     */
    internal suspend fun eventSet(eventId: Uuid, data: Map<String, Any?>) {
        val eventRef = laneRef.collection(EVENTS).document(eventId.toString())
        try {
            eventRef.set(data).await()

            firebaseLog.logFirestoreWrite("sendChanges event")
        } catch (ex: Exception) {
            Logger.e("eventSet($eventId, $data)", ex)
        }
    }

    internal suspend fun eventDeleteLocal(eventId: Uuid) {
        dbManager.runUserTransaction { it.deleteEventRecords(eventId) }
    }

    /**
     * Offsets live in a map field keyed by user id inside the event's reminders document, e.g.
     * reminders.U for user U. The stored Long is narrowed to Int. The result is null if the
     * document or the key is absent.
     */
    internal suspend fun reminderOffsetGet(eventId: Uuid, userId: Uuid) =
        laneRef.collection(REMINDERS).document(eventId.toString()).let { doc ->
            doc.get().awaitDocument("reminderOffsetGet")?.getLong("$REMINDERS.$userId")?.toInt()
        }

    /**
     * The user's reminder offset for the event, kept in the event's reminders document.
     */
    suspend fun reminderOffsetSet(userId: Uuid, eventId: Uuid, offset: Int) =
        reminderOffsetSet(eventId.toString(), userId.toString(), offset, laneRef.collection(REMINDERS).document(eventId.toString()))

    /**
     * Stores the user's RSVP under the user's data, where [rsvpsGet] and [rsvpsFlow] find it.
     */
    fun rsvpSet(rsvp: EventRsvp, userId: Uuid) {
        // The document id is the event id, so each user holds at most one RSVP per event and a new
        // call overwrites the old one. The write is not awaited.
        userService.userDataRef(userId).collection(RSVPS).document(rsvp.eventId.toString())
            .set(
                mapOf(
                    EVENT_ID to rsvp.eventId.toString(),
                    USER_ID to userId.toString(),
                    RSVP to rsvp.status.name,
                    MODIFIED to FieldValue.serverTimestamp(),
                )
            )
            .addOnSuccessListener { RsvpSetSuccessLogger(this)(it) }
            .addOnFailureListener { Logger.e(it) { "rsvpSet(${rsvp.eventId})" } }
    }

    /**
     * Every user's RSVP for the event, kept current; empty while signed out.
     */
    fun rsvpsFlow(eventId: Uuid): Flow<List<EventRsvp>> = connectedFlow(emptyList()) {
        // A collection-group query spans the rsvps subcollection of every user, filtered to this
        // event.
        db.collectionGroup(RSVPS)
            .whereEqualTo(EVENT_ID, eventId.toString())
            .collectionFlow("rsvpsGetFlow") { getAsEventRsvp(it) }
    }

    /**
     * Newest modification first. Documents that getAsEventRsvp cannot parse are dropped, and a
     * null query result becomes an empty list.
     */
    internal suspend fun rsvpsGet(eventId: Uuid) =
        db.collectionGroup(RSVPS)
            .whereEqualTo(EVENT_ID, eventId.toString())
            .orderBy(MODIFIED, Query.Direction.DESCENDING)
            .get()
            .awaitQuery("rsvpsGet")?.mapNotNull { event -> getAsEventRsvp(event) }
            .orEmpty()

    /**
     * A non-blank renditions value deletes the event's cached image file whether the event is then
     * saved or removed.
     */
    internal suspend fun saveOrDelete(
        eventPlus: EventPlus,
        changeType: DocumentChange.Type
    ) {
        eventPlus.event.also { event ->
            if (!event.renditions.isNullOrBlank()) {
                val imagePath = photoUtil.imageFile(event)
                imagePath.delete()
            }
            // A REMOVED change and a trashed event both lead to local deletion; every other change
            // is saved through EventSaveTransaction.
            if (changeType != DocumentChange.Type.REMOVED && !event.trashed) {
                dbManager.runUserTransaction(EventSaveTransaction(eventPlus))
            } else {
                eventDeleteLocal(event.id)
                Logger.d("Deleted $eventPlus")
            }
        }
    }

    /**
     * Produces one RSVP for each member of each invited circle. An existing remote RSVP for that
     * member is reused. Otherwise the owner defaults to YES and everyone else to NONE. A member
     * found in two invited circles is added twice.
     */
    internal suspend fun rsvpsAdd(eventPlus: EventPlus, allMembers: List<CircleSummary>) {
        val eventId = eventPlus.event.id
        // MISSING_UUID stands in for a null owner, so the comparison below needs no null handling.
        val ownerId = eventPlus.event.ownerId ?: MISSING_UUID
        val rsvps = mutableListOf<EventRsvp>()

        val currentRsvps = rsvpsGet(eventId)
        eventPlus.circles?.forEach { circle ->
            allMembers.filter { it.id == circle.circleId }.mapNotNull { it.memberId }.forEach { memberId ->
                val rsvp = currentRsvps.firstOrNull { it.eventId == eventId && it.userId == memberId }
                    ?: EventRsvp(
                        eventId = eventId,
                        userId = memberId,
                        status = if (memberId == ownerId) RsvpStatus.YES else RsvpStatus.NONE,
                    )
                rsvps.add(rsvp)
            }
        }
        eventPlus.rsvps = rsvps
    }

    internal fun removeUnusedListeners(
        listeners: MutableMap<Uuid, QueryListener>,
        currentObjects: List<Uuid>
    ) {
        // Removing through the iterator lets entries be dropped during iteration without a
        // ConcurrentModificationException. Each dropped listener is stopped first.
        val iter = listeners.iterator()
        while (iter.hasNext()) {
            val currMember = iter.next()
            if (!currentObjects.contains(currMember.key)) {
                currMember.value.stop()
                iter.remove()
            }
        }
    }

    /**
     * Field, collection and map-key names used in the Firestore documents read and written above.
     */
    companion object {
        private const val ADDRESS = "address"
        const val ARCHIVE = "archive"
        private const val CIRCLE_NAME = "circleName"
        const val CIRCLE_INVITES = "circleInvites"
        private const val CREATED = "created"
        const val EFFECTIVE_END = "effectiveEnd"
        private const val END_DATE_TIME = "endDateTime"
        const val EVENT_ID = "eventId"
        private const val EVENTS = "events"
        private const val ICON_NAME = "iconName"
        private const val LATITUDE = "latitude"
        private const val LINKS = "links"
        private const val LOCATION = "location"
        private const val LONGITUDE = "longitude"
        private const val MODIFIED = "modified"
        private const val NAME = "name"
        private const val OWNER_ID = "ownerId"
        private const val POST_ID = "postId"
        private const val PREFERRED_NAME = "preferredName"
        private const val PURPOSE = "purpose"
        const val REMINDER = "reminder"
        private const val REMINDERS = "reminders"
        const val RENDITIONS = "renditions"
        const val RSVP = "rsvp"
        private const val RSVPS = "rsvps"
        const val START_DATE_TIME = "startDateTime"
        private const val TITLE = "title"
        private const val URL = "url"
        const val USER_ID = "userId"

        /**
         * Returns null when the eventId or userId field is missing, when rsvp is absent, or when
         * rsvp is a string naming no RsvpStatus constant, because valueOf throws and the exception
         * is caught. lastModified may still be null.
         */
        fun getAsEventRsvp(eventDoc: DocumentSnapshot) = run {
            val eventId = eventDoc.getUuid(EVENT_ID) ?: return@run null
            val userId = eventDoc.getUuid(USER_ID) ?: return@run null
            eventDoc.getString(RSVP)
                ?.let {
                    try {
                        RsvpStatus.valueOf(it)
                    } catch (ex: Exception) {
                        null
                    }
                }?.let { rsvpStatus ->
                    EventRsvp(
                        eventId = eventId,
                        userId = userId,
                        status = rsvpStatus,
                        lastModified = eventDoc.getTimestamp(MODIFIED),
                    )
                }
        }
    }
}
