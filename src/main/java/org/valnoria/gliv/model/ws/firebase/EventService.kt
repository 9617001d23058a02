/*
 * Keeps events in step between the local user database and Firestore, in both directions.
 * Outgoing, eventUpdate builds a document from the stored event with its circles and links, then
 * either sets it or, when archived, deletes it along with its reminder, circle posts and RSVPs.
 * Incoming, startListeners attaches a query on the user's own events and a listener on the user
 * document; each user-document change rebuilds, under one lock, per-circle event listeners and
 * per-member RSVP listeners. Every incoming document goes through toEventPlus and is stored by
 * saveOrDelete, which replaces an event's circles, RSVPs and links in one transaction. Per-user
 * reminder offsets live in a separate reminders collection keyed by event id.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.data.ext.preferNull
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.event.Event
import org.valnoria.gliv.model.db.event.EventCircle
import org.valnoria.gliv.model.db.event.EventLink
import org.valnoria.gliv.model.db.event.EventRsvp
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.util.DocumentListener
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.model.ws.firebase.util.QueryListener
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.mobile.ext.atEndOfDay
import timber.log.Timber

/**
 * One instance per injection graph, so the listener maps below are shared by every caller; the
 * OnUserChange callback only marks sign-ins.
 */
@Singleton
class EventService @Inject constructor(
    private val circleService: CircleService,
    private val dbManager: DatabaseManager,
    private val imageService: ImageService,
    firebaseLog: FirebaseLog,
    private val photoUtil: PhotoUtil,
    prefs: Prefs,
    private val remoteConfig: RemoteConfig,
    private val userService: UserService,
) : FirestoreService(firebaseLog, prefs), UserManager.OnUserChange {

    /**
     * Null means the owned-events query is not attached; receiveEventsPersonal does nothing while
     * it is set, and stopListeners resets it.
     */
    private var eventsPersonalListener: QueryListener? = null
    /**
     * Guards receiveEvents the same way: only one user-document listener at a time.
     */
    private var memberListener: DocumentListener? = null
    /**
     * Keyed by circle id and guarded by lock, both in receiveEvents and in stopListeners.
     */
    private val eventsListeners = mutableMapOf<Uuid, QueryListener>()
    /**
     * Circle summaries each circle listener was built with, compared in createEventListener to
     * decide whether that listener must be rebuilt.
     */
    private val eventsListenerSummaries = mutableMapOf<Uuid, List<CircleSummary>>()
    private val lock = Any()
    /**
     * Set on sign-in and consumed by getAndSet(false) in receiveEventsPersonal, so exactly one
     * attach after a sign-in does a full fetch.
     */
    private val newLogin = AtomicBoolean()
    /**
     * Keyed by member user id; each listener watches that user's rsvps subcollection.
     */
    private val rsvpListeners = mutableMapOf<Uuid, QueryListener>()

    //region refs

    private val reminderCollection get() = laneRef.collection("reminders")
    /**
     * One reminder document per event, with the event id as its id and a map of user id to offset.
     */
    private fun reminderRef(eventId: String) = reminderCollection.document(eventId)

    private val eventCollection get() = laneRef.collection("events")
    /**
     * Collection group query across every user's rsvps subcollection, which lets rsvpsGet find all
     * RSVPs of one event.
     */
    private val rsvpCollectionGroup get() = db.collectionGroup("rsvps")

    //endregion

    //region private functions

    private suspend fun eventDelete(eventId: Uuid) {
        // None of the deletes below are awaited; their callbacks only log, and the method returns
        // before they finish.
        eventCollection.document(eventId.toString()).delete()
            .addOnSuccessListener {
                Timber.d("Deleted event $eventId")
                firebaseLog.logFirestoreDelete("eventDelete")
            }
            .addOnFailureListener {
                Timber.e(it, "eventDelete")
                firebaseLog.logFirestoreDeleteFailure("eventDelete")
            }

        // Reminder removal has no callbacks, so its failure is not logged.
        reminderRef(eventId.toString()).delete()

        // Each circle post linked to this event is archived before the RSVPs are removed.
        circleService.eventPostsGet(eventId)
            .forEach { circleService.postArchive(it.circleId, it.postId) }

        // RSVPs live under each user's data, so every user's copy is deleted one by one; when the
        // query fails, the users of the stored RSVPs are used.
        (rsvpsGet(eventId) ?: dbManager.userDb.eventRsvpDao.findByEvent(eventId)).forEach {
            // The user id is passed explicitly so each user's copy is addressed rather than the
            // signed-in account's default.
            rsvpRef(eventId, it.userId).delete()
                .addOnSuccessListener {
                    Timber.d("Deleted rsvp $eventId")
                    firebaseLog.logFirestoreDelete("rsvpDelete")
                }
                .addOnFailureListener { e ->
                    Timber.e(e, "eventDelete")
                    firebaseLog.logFirestoreDeleteFailure("rsvpDelete")
                }
        }
    }

    /**
     * Single read; gives null when the document is missing (data is null), lacks a required field
     * for toEventPlus, or the read throws.
     */
    suspend fun eventPlusGet(eventId: Uuid): EventPlus? {
        val docRef = eventCollection.document(eventId.toString())
        return try {
            val doc = docRef.get().await()
            Timber.d("eventPlusGet")
            firebaseLog.logFirestoreRead("eventPlusGet")
            doc.data?.toEventPlus(eventId)
        } catch (e: Exception) {
            Timber.e(e, "eventPlusGet")
            null
        }
    }

    /**
     * Null when the event is not stored locally, which makes eventUpdate skip it.
     */
    private suspend fun eventPublish(eventId: Uuid): Map<String, Any?>? {
        val event = dbManager.userDb.eventDao.find(eventId) ?: return null
        return eventPublish(event)
    }

    /**
     * Null when offline or signed out; otherwise it has side effects (owner save, image upload or
     * rendition delete) before returning the map.
     */
    private suspend fun eventPublish(event: Event): Map<String, Any?>? {
        if (!isConnected()) return null
        val uid = firebaseManager?.accountUserId ?: return null

        // An event without an owner is stamped with the current account and saved first, so local
        // data matches what is published.
        val e = if (event.ownerId == null) {
            event.copy(ownerId = accountUserId).also {
                dbManager.userDb.eventDao.save(it)
            }
        } else {
            event
        }

        val imageFile = photoUtil.imageFile(e)
        // A local image file is uploaded; with no file but recorded renditions, the server
        // renditions are deleted; with neither, nothing happens.
        if (imageFile.exists()) {
            imageService.putOriginal(ImageApi.Type.EVENT, imageFile)
        } else if (!e.renditions.isNullOrBlank()) {
            imageService.deleteRenditions(ImageApi.Type.EVENT, e.id.toString())
        }

        // Circles and links come from the local tables; RSVPs are not part of the published
        // document.
        val eventPlus = EventPlus(e).apply {
            circles = dbManager.userDb.eventCircleDao.findByEvent(e.id)
            links = dbManager.userDb.eventLinkDao.findByEvent(e.id)
        }

        return eventPlus.toMap(e.renditions, uid, userService.localPreferredName)
    }

    /**
     * set replaces the whole document, so fields absent from eventMap are removed remotely.
     */
    private fun eventSet(eventId: Uuid, eventMap: Map<String, Any?>) {
        eventCollection.document(eventId.toString()).set(eventMap)
            .addOnSuccessListener {
                Timber.d("eventSet $eventMap")
                firebaseLog.logFirestoreWrite("sendChanges event")
            }
            .addOnFailureListener {
                Timber.e(it, "eventSet $eventMap")
                firebaseLog.logFirestoreWriteFailure("sendChanges event")
            }
    }

    //endregion

    //region listeners

    override fun onUserChange(change: UserManager.UserChange) {
        // Other user changes leave the flag untouched.
        if (change == UserManager.UserChange.ON_SIGN_IN) newLogin.set(true)
    }

    private suspend fun receiveEventsPersonal() {
        if (eventsPersonalListener != null) return
        val uid = accountUserId ?: return

        // Right after a sign-in all owned events are fetched, otherwise only the ones modified since the last local change
        val lastModified = dbManager.takeIf { !newLogin.getAndSet(false) }
            ?.userDb?.eventDao?.findLastModified(uid)
        // With lastModified set, only newer documents are listened to; with newLogin true, takeIf
        // yields null and the query covers every owned event.
        val query = eventCollection.whereEqualTo("ownerId", uid.toString())
            .run { if (lastModified != null) whereGreaterThan("modified", lastModified) else this }

        eventsPersonalListener = QueryListener(query) {
            // Local pending writes are echoes of this device's own edits and are skipped, but
            // removals are always applied.
            if (!it.document.metadata.hasPendingWrites() || it.type == DocumentChange.Type.REMOVED) {
                val eventPlus = it.document.data.toEventPlus(it.document.id.getUuid())
                if (eventPlus != null) {
                    // Owned events get a single YES RSVP for the owner, which replaces any stored
                    // RSVPs in saveOrDelete.
                    eventPlus.rsvps = listOf(EventRsvp(eventPlus.event.id, uid, RsvpStatus.YES))
                    eventPlus.saveOrDelete(it.type)
                }
            }
        }
    }

    /*
     * Listen for the user's user object changing.
     * If it does, make a new set of listeners to track changes to everyone's circles.
     */
    private fun receiveEvents() {
        val uid = accountUserId ?: return
        if (memberListener != null) return
        memberListener = DocumentListener(userService.userRef(uid)) {
            // Rebuilt from scratch on every user-document change.
            val circles = mutableListOf<CircleSummary>()

            val members = circleService.householdProfiles(it)
            members.forEach {
                circles.addAll(circleService.circleSummaries(it.userId))
            }
            // Taken before the user's own joined circles are added, so RSVP listeners exist only
            // for members found through the household profiles' summaries.
            val usedRsvpUsers = circles.mapNotNull { it.memberId }.distinct()

            circles.addAll(circleService.circleSummaries(it, uid, MemberStatus.JOINED))
            val usedEvents = circles.map { it.id }.distinct()
            // With eventExpirationDays of 30, circle invites whose end is more than 30 days in the
            // past are excluded from the queries.
            val expireAfter = Instant.now().minus(Duration.ofDays(remoteConfig.eventExpirationDays.toLong())).toTimestamp()
            // Listeners for ids still in use are kept by the create calls, then
            // removeUnusedListeners stops only the rest.
            synchronized(lock) {
                usedRsvpUsers.forEach { createRsvpListener(it) }
                removeUnusedListeners(rsvpListeners, usedRsvpUsers)

                usedEvents.forEach { createEventListener(it, expireAfter, circles) }
                removeUnusedListeners(eventsListeners, usedEvents)
            }
        }
    }

    private fun createEventListener(circleId: Uuid, expireAfter: Timestamp, circleSummaries: List<CircleSummary>) {
        // A circle's listener is kept until that circle drops out of the used set, and made again
        // when the circle summaries change (a member joined or left), so its events are read anew.
        if (eventsListeners.containsKey(circleId) && eventsListenerSummaries[circleId] == circleSummaries) return
        // The old listener must be stopped before replacement, or two listeners would write the
        // same circle's events.
        eventsListeners.remove(circleId)?.stop()
        eventsListenerSummaries[circleId] = circleSummaries

        // Filters on the per-circle endDateTime that toMap fills with effectiveEnd.
        val query = eventCollection.whereGreaterThan("circleInvites.$circleId.endDateTime", expireAfter)
        val listener = QueryListener(query) { change ->
            if (change.document.metadata.hasPendingWrites()) return@QueryListener

            val eventId = change.document.id.getUuid()
            // One extra read per change; a stored offset overrides the document's own reminder
            // field in toEventPlus.
            val offset = accountUserId?.let { reminderOffsetGet(eventId, it) }
            val eventPlus = change.document.data.toEventPlus(eventId, offset) ?: return@QueryListener

            val owner = eventPlus.event.ownerId ?: Uuid()
            // On REMOVED the event left this circle's query, so this circle's members are not
            // counted.
            val targetCircles = eventPlus.circles?.filter {
                change.type != DocumentChange.Type.REMOVED || it.circleId != circleId
            }
            val rsvps = mutableListOf<EventRsvp>()
            // When the query fails, the stored RSVPs keep their statuses.
            val dbRsvps = rsvpsGet(eventId) ?: dbManager.userDb.eventRsvpDao.findByEvent(eventId)
            // One RSVP per member of each invited circle: e.g. circles A with m1 and B with m2
            // give two RSVPs, each keeping its stored status or defaulting to YES for the owner
            // and NONE otherwise.
            targetCircles?.forEach { eventCircle ->
                val targetMembers = circleSummaries
                    .filter { it.id == eventCircle.circleId }
                    .mapNotNull { it.memberId }
                rsvps += targetMembers.map { memberId ->
                    dbRsvps
                        .firstOrNull { it.eventId == eventId && it.userId == memberId }
                            ?: EventRsvp(eventId, memberId, if (memberId == owner) RsvpStatus.YES else RsvpStatus.NONE)
                }
            }

            // No RSVPs left and not the owner means the event is deleted locally; every other
            // change, additions included, is saved as MODIFIED.
            val action = if (rsvps.isEmpty() && owner != accountUserId) DocumentChange.Type.REMOVED else DocumentChange.Type.MODIFIED

            eventPlus.rsvps = rsvps
            eventPlus.saveOrDelete(action)
        }

        eventsListeners[circleId] = listener
    }

    /**
     * Created once per member and never rebuilt; only removeUnusedListeners or stopListeners ends
     * it.
     */
    private fun createRsvpListener(childId: Uuid) {
        if (rsvpListeners.containsKey(childId)) return
        val query = userService.userDataRef(childId).collection("rsvps")
        rsvpListeners[childId] = QueryListener(query) { change ->
            val eventRsvp = change.document.getAsEventRsvp() ?: return@QueryListener

            // A removed remote RSVP is kept locally with status NONE instead of deleting the row.
            when (change.type) {
                DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED ->
                    dbManager.userDb.eventRsvpDao.save(eventRsvp)
                DocumentChange.Type.REMOVED ->
                    dbManager.userDb.eventRsvpDao.save(eventRsvp.copy(status = RsvpStatus.NONE))
            }
        }
    }

    /**
     * The iterator's remove is used so entries can be dropped while walking the map without a
     * ConcurrentModificationException.
     */
    private fun removeUnusedListeners(listenerMap: MutableMap<Uuid, QueryListener>, usedIds: List<Uuid>) {
        with(listenerMap.iterator()) {
            while (hasNext()) {
                val e = next()
                if (!usedIds.contains(e.key)) {
                    e.value.stop()
                    remove()
                }
            }
        }
    }

    /**
     * A failed query is logged and gives null, so callers can fall back to the stored RSVPs.
     */
    private suspend fun rsvpsGet(eventId: Uuid): List<EventRsvp>? {
        // An empty result is a list, not null, so callers fall back to the stored RSVPs only when
        // the query throws.
        val getRsvps = rsvpCollectionGroup.whereEqualTo("eventId", eventId.toString()).get()
        return try {
            val rsvps = getRsvps.await()
                .onEach { firebaseLog.collectStats(it) }
                .mapNotNull { it.getAsEventRsvp() }
            rsvps
        } catch (e: Exception) {
            Timber.e(e, "rsvpsGet")
            null
        }
    }

    /**
     * Path is the user's data, then rsvps, then a document named by the event id: one RSVP
     * document per user and event.
     */
    private fun rsvpRef(eventId: Uuid, userId: Uuid = accountUserId ?: Uuid()) =
        userService.userDataRef(userId).collection("rsvps").document(eventId.toString())

    /**
     * Always writes under the signed-in account, whatever userId the rsvp holds; NONE deletes the
     * document, other statuses update or create it, without awaiting.
     */
    fun rsvpSet(rsvp: EventRsvp) {
        val ref = rsvpRef(rsvp.eventId)
        val rsvpMap = rsvp.asMap
        if (rsvp.status == RsvpStatus.NONE) {
            ref.delete()
                .addOnSuccessListener {
                    firebaseLog.logFirestoreDelete("rsvpSet")
                }
                .addOnFailureListener {
                    Timber.e(it, "rsvpSet delete failure ${rsvp.eventId}")
                    firebaseLog.logFirestoreDeleteFailure("rsvpSet")
                }
        } else {
            ref.updateOrSet(rsvpMap)
        }
    }

    //endregion

    //region SendReceiveService

    override suspend fun sendAll() {
        // Republishes every locally stored event of the account one after another; eventUpdate
        // itself skips when offline.
        val uid = accountUserId ?: return
        dbManager.userDb.eventDao.findAll(uid).forEach {
            eventUpdate(it.id)
        }
    }

    /**
     * The owned-events query is attached before the circle listeners; both return early if already
     * running.
     */
    override suspend fun startListeners() {
        receiveEventsPersonal()
        receiveEvents()
    }

    /**
     * Nulling the fields lets a later startListeners attach fresh listeners.
     */
    override suspend fun stopListeners() {
        eventsPersonalListener?.stop()
        eventsPersonalListener = null
        memberListener?.stop()
        memberListener = null
        synchronized(lock) {
            eventsListeners.forEach { (_, listener) -> listener.stop() }
            eventsListeners.clear()
            rsvpListeners.forEach { (_, listener) -> listener.stop() }
            rsvpListeners.clear()
        }
    }

    //endregion

    //region DBTransactions

    suspend fun eventUpdate(eventId: Uuid) {
        // The archive flag comes from event.trashed via toMap, so trashed events are deleted
        // remotely instead of written.
        if (!isConnected()) return
        eventPublish(eventId)?.also { eventMap ->
            if (eventMap.getBoolean("archive", false)) {
                eventDelete(eventId)
            } else {
                eventSet(eventId, eventMap)
            }
        }
    }

    /**
     * The dotted path updates only this user's entry; when update throws (for example on a missing
     * document), set creates the document with just this user's offset.
     */
    suspend fun reminderOffsetSet(eventId: Uuid, userId: Uuid, offset: Int) {
        val ref = reminderRef(eventId.toString())
        try {
            ref.update("reminders.$userId", offset).await()
        } catch (e: Exception) {
            try {
                val data = mapOf(
                    "eventId" to eventId.toString(),
                    "reminders" to mapOf(userId.toString() to offset)
                )
                ref.set(data).await()
            } catch (e: Exception) {
                Timber.e(e, "reminderOffsetSet")
            }
        }
    }

    /**
     * Null when the document or this user's entry is missing, or the read throws; the stored long
     * is narrowed to Int.
     */
    internal suspend fun reminderOffsetGet(eventId: Uuid, userId: Uuid): Int? {
        return try {
            val ref = reminderRef(eventId.toString())
            val reminder = ref.get().await()
            firebaseLog.logFirestoreRead("reminderOffsetGet")
            reminder.getLong("reminders.$userId")?.toInt()
        } catch (e: Exception) {
            Timber.e(e, "reminderOffsetGet")
            null
        }
    }

    //endregion

    //region methods

    internal suspend fun eventDeleteLocal(
        eventId: Uuid,
    ) {
        // One transaction, so the event, its circles and its RSVPs disappear together.
        dbManager.runUserTransaction {
            eventDao.delete(eventId)
            eventCircleDao.deleteByEvent(eventId)
            eventRsvpDao.deleteByEvent(eventId)
        }
    }

    /**
     * Trashed events are deleted like removals; for the others each non-null list replaces the
     * stored rows, an empty list clears them, and a null list leaves them untouched.
     */
    internal suspend fun EventPlus.saveOrDelete(action: DocumentChange.Type) {
        if (action == DocumentChange.Type.REMOVED || event.trashed) {
            eventDeleteLocal(this.event.id)
        } else {
            dbManager.runUserTransaction {
                eventDao.save(this@saveOrDelete.event)

                this@saveOrDelete.circles?.also { circles ->
                    eventCircleDao.deleteByEvent(this@saveOrDelete.event.id)
                    eventCircleDao.save(circles)
                }

                this@saveOrDelete.rsvps?.also { rsvps ->
                    eventRsvpDao.deleteByEvent(this@saveOrDelete.event.id)
                    eventRsvpDao.save(rsvps)
                }

                this@saveOrDelete.links?.also { links ->
                    eventLinkDao.deleteByEvent(this@saveOrDelete.event.id)
                    eventLinkDao.save(links)
                }
            }
        }
    }

    /**
     * userId is taken from the signed-in account, not from the RSVP; modified is set by the
     * server.
     */
    private val EventRsvp.asMap: Map<String, Any?>
        get() = mutableMapOf<String, Any?>().apply {
            putUuid("eventId", eventId)
            putUuid("userId", accountUserId)
            putString("rsvp", status.name)
            putServerTimestamp("modified")
        }

    /**
     * Null when eventId, userId or a status that RsvpStatus.fromString recognises is missing;
     * modified is optional.
     */
    private fun DocumentSnapshot.getAsEventRsvp(): EventRsvp? {

        val eventId = getUuid("eventId") ?: return null
        val userId = getUuid("userId") ?: return null
        val status = RsvpStatus.fromString(getString("rsvp")) ?: return null

        val modified = getTimestamp("modified")

        return EventRsvp(
            eventId = eventId,
            userId = userId,
            status = status,
            modified = modified,
        )
    }

    //endregion
}

/**
 * Null unless ownerId, title and startDateTime are all present; missing created or modified fall
 * back to the current time, and archive becomes trashed.
 */
fun Map<String, Any>.toEventPlus(
    eventId: Uuid,
    reminderOffset: Int? = null,
): EventPlus? {
    val ownerId = getUuid("ownerId") ?: return null
    val title = getString("title") ?: return null

    val startDateTime = getTimestamp("startDateTime") ?: return null
    val createdTimestamp = getTimestamp("created") ?: Timestamp.now()
    val modifiedTimestamp = getTimestamp("modified") ?: Timestamp.now()

    val preferredName = getString("preferredName")
    val purpose = getString("purpose")
    // A missing location map leaves all four location fields null.
    val locationName = getMap("location")?.getString("name")
    val address = getMap("location")?.getString("address")
    val latitude = getMap("location")?.getDouble("latitude")
    val longitude = getMap("location")?.getDouble("longitude")
    val endDateTime = getTimestamp("endDateTime")
    val reminder = reminderOffset ?: getInt("reminder")
    val renditions = getString("renditions")
    val archive = getBoolean("archive", false)

    val eventPlus = EventPlus(
        event = Event(
            eventId = eventId,
            creationDate = createdTimestamp,
            modifiedDate = modifiedTimestamp,
            ownerId = ownerId,
            preferredName = preferredName,
            title = title,
            purpose = purpose,
            location = locationName,
            address = address,
            latitude = latitude,
            longitude = longitude,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            reminder = reminder,
            renditions = renditions,
            trashed = archive,
        )
    )

    // orderIndex is the list position, and entries without a string url are dropped, so [a, no
    // url, c] gives indexes 0 and 2.
    eventPlus.links = getMaps("links")?.mapIndexedNotNull { i, map ->
        (map["url"] as? String)?.let { url ->
            EventLink(
                eventId = eventId,
                orderIndex = i,
                title = (map["title"] as? String).preferEmpty(),
                url = url,
            )
        }
    }

    // Each circleInvites key is a circle id; a value that is not a map yields null name, icon and
    // post.
    eventPlus.circles = getMap("circleInvites")?.entries?.map {
        val inviteMap = it.value as? Map<String, Any>
        EventCircle(
            eventId = eventId,
            circleId = it.key.uuid,
            circleName = inviteMap?.getString("circleName"),
            iconName = inviteMap?.getString("iconName"),
            postId = inviteMap?.getUuid("postId"),
        )
    }

    return eventPlus
}

/**
 * Inverse of toEventPlus; modified is always a server timestamp, and stored owner and name win
 * over the passed fallbacks.
 */
fun EventPlus.toMap(renditions: String?, accountUserId: Uuid, preferredName: String?): Map<String, Any> {
    return mutableMapOf<String, Any>().apply {
        putBoolean("archive", event.trashed)
        putTimestamp("created", event.creationDate)
        putServerTimestamp("modified")
        putUuid("ownerId", event.ownerId ?: accountUserId)
        putString("preferredName", event.preferredName ?: preferredName)
        // The event's stored renditions win; the passed value is used only through preferNull.
        putString("renditions", event.renditions ?: renditions.preferNull())
        putString("title", event.title)
        putString("purpose", event.purpose)
        putMap(
            "location",
            "name", event.location,
            "address", event.address,
            "latitude", event.latitude,
            "longitude", event.longitude,
        )
        putTimestamp("startDateTime", event.startDateTime)
        putTimestamp("endDateTime", event.endDateTime)
        putInt("reminder", event.reminder)

        // With no end, an event starting at 14:00 gets the end of that same local day as its
        // effective end.
        val effectiveEnd = event.endDateTime
            ?: toTimestamp(
                event.startDateTime
                    .toLocalDateTime()
                    .toLocalDate()
                    .atEndOfDay()
            )
        putTimestamp("effectiveEnd", effectiveEnd)

        // Every invite carries effectiveEnd as endDateTime, which createEventListener queries on;
        // with no circles, no circleInvites field is written and only the owner's query sees the
        // event.
        circles?.takeIf { it.isNotEmpty() }?.let { circles ->
            val circlesMap = mutableMapOf<String, Any>().apply {
                circles.forEach { circle ->
                    val singleCircleMap = mutableMapOf<String, Any>().apply {
                        putString("circleName", circle.circleName)
                        putString("iconName", circle.iconName)
                        putUuid("postId", circle.postId)
                        putTimestamp("endDateTime", effectiveEnd)
                    }
                    put(circle.circleId.toString(), singleCircleMap)
                }
            }
            putMap("circleInvites", circlesMap)
        }

        // Links are stored as an ordered list of title and url; orderIndex is rebuilt from
        // position on read.
        links?.takeIf { it.isNotEmpty() }?.let { links ->
            put("links", links.map { mapOf("title" to it.title, "url" to it.url) })
        }
    }
}
