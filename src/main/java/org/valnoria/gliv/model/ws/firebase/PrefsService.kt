package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.AnnouncementKeys
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.util.DocumentListener
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.model.ws.firebase.util.documentFlow
import org.valnoria.gliv.ui.util.LanguageUtil
import timber.log.Timber

/**
 * A singleton per injector, so the listener list and prefsListener are shared by every caller of
 * this service.
 */
@Singleton
class PrefsService @Inject constructor(
    firebaseLog: FirebaseLog,
    prefs: Prefs,
    private val userService: UserService
) : FirestoreService(firebaseLog, prefs) {

    /**
     * Callbacks that startListeners notifies. It is a plain mutable list, so a callback added
     * twice runs twice per update, and a remove call drops only one occurrence.
     */
    private val listeners = mutableListOf<OnDocumentUpdate>()
    fun listenerAdd(listener: OnDocumentUpdate) = listeners.add(listener)
    fun listenerRemove(listener: OnDocumentUpdate) = listeners.remove(listener)

    /**
     * Read again on every access, so prefsRef always uses the current
     * userService.userDataCollection.
     */
    private val prefsCollection get() = userService.userDataCollection

    private val signoutCollection get() = laneRef.collection("signout")

    /**
     * Stores the dismissed announcement's id as a string and its time as given, next to a
     * server-set modified timestamp.
     */
    fun announcementDismiss(userId: Uuid, keys: AnnouncementKeys) {
        updateOrSet(prefsRef(userId), mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "lastAnnouncement" to mapOf(
                "id" to keys.id.toString(),
                "time" to keys.time
            )
        ))
    }

    /**
     * A snapshot gives keys only when both the id is a String and the time is a Timestamp. A
     * missing map or a value of another type gives null.
     */
    fun announcementKeysFlow(userId: Uuid): Flow<AnnouncementKeys?> = prefsRef(userId).documentFlow().map {
        val lastAnnouncement = it.getMap("lastAnnouncement")
        val lastId = lastAnnouncement?.get("id") as? String
        val lastTime = lastAnnouncement?.get("time") as? Timestamp
        val announcementKeys = if (lastId == null || lastTime == null) null else AnnouncementKeys(lastId.getUuid(), lastTime)
        announcementKeys
    }

    /**
     * The default is evaluated on each call made without a userId, so todayUpdate and
     * startListeners throw IllegalArgumentException while accountUserId is null.
     */
    private fun prefsRef(userId: Uuid = accountUserId ?: throw IllegalArgumentException("accountUserId is required")) =
        prefsCollection.document(userId.toString())

    // Register the current device for the current user
    suspend fun registerToken(userId: Uuid, token: String) {
        // Failures in the read, the instance id lookup or the write are caught and only logged, so
        // callers never see an error.
        try {
            // Get the registrations from the prefs document so the whole array can be set again
            val prefsSnapshot = prefsRef(userId).get().await()
            // The cast is unchecked, so the list elements are not verified to be maps. A field
            // that is not a list falls back to an empty list.
            @Suppress("UNCHECKED_CAST")
            val oldRegistrations: List<Map<String, Any>> = prefsSnapshot.get("registrations") as? List<Map<String, Any>> ?: emptyList()

            val deviceId = FirebaseInstanceId.getInstance().id
            val languages = LanguageUtil.getLanguages(true)
            // Any entry for this device is dropped before a fresh one is appended, so each device
            // appears at most once. For example, entries for A and B re-registered from B become A
            // plus a new B entry.
            val registrations =
                oldRegistrations.filter { it["deviceId"] != deviceId } + mapOf(  // Remove matching device
                        "created" to Timestamp.now(),
                        "deviceId" to deviceId,
                        "languages" to languages,
                        "token" to token
                    )
            updateOrSet(prefsRef(userId), mapOf("registrations" to registrations))
            Timber.d("registerToken")
        } catch (e: Exception) {
            Timber.e(e, "registerToken")
        }
    }

    // Unregister the current device by adding a signout document
    suspend fun unregisterToken(userId: Uuid, token: String) {
        // Uses a server timestamp for created, whereas registerToken uses the device clock through
        // Timestamp.now().
        val prefsData = mapOf(
                "created" to FieldValue.serverTimestamp(),
                "token" to token,
                "userId" to userId.toString()
            )

        try {
            signoutCollection.document().set(prefsData).await()
            Timber.d("unregisterToken")
        } catch (e: Exception) {
            Timber.e(e, "unregisterToken")
        }
    }

    fun seenIdAdd(userId: Uuid, messageId: Uuid) {
        // arrayUnion adds the id only if it is absent, so repeated calls leave a single copy.
        updateOrSet(prefsRef(userId), mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "productUpdatesSeen" to FieldValue.arrayUnion(messageId.toString())
        ))
    }

    fun seenIdsAddAll(userId: Uuid, messageIds: Set<Uuid>) {
        // The spread passes each id as its own element, not as one nested array.
        updateOrSet(prefsRef(userId), mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "productUpdatesSeen" to FieldValue.arrayUnion(*messageIds.map { it.toString() }.toTypedArray())
        ))
    }

    /**
     * A missing productUpdatesSeen field maps to an empty set, and duplicate ids collapse into one
     * entry.
     */
    fun seenIdsFlow(userId: Uuid): Flow<Set<Uuid>> = prefsRef(userId)
        .documentFlow()
        .map { it.getStrings("productUpdatesSeen")?.map(String::getUuid)?.toSet() ?: setOf() }

    private var prefsListener: DocumentListener? = null

    /**
     * The listener is created only once. Later calls do nothing until stopListeners clears it.
     */
    override suspend fun startListeners() {
        if (prefsListener == null) {
            prefsListener = DocumentListener(prefsRef()) {
                // Absent documents and snapshots with local writes not yet confirmed by the server
                // are skipped.
                if (it.exists()) {
                    if (!it.metadata.hasPendingWrites()) {
                        for (listener in listeners) {
                            listener.onDocumentUpdate(it)
                        }
                    }
                }
            }
        }
    }

    override suspend fun stopListeners() {
        // Remove the listeners
        prefsListener?.stop()
        // Clearing the reference lets the next startListeners call create a new listener.
        prefsListener = null
    }

    /**
     * While offline it returns silently, and the values are dropped rather than queued.
     */
    fun todayUpdate(todayRange: FilterRange, showCompleted: Boolean, showChildrenActivities: Boolean) {
        // Don't save prefs unless connected
        if (!isConnected) return

        val data2 = mapOf(
            "range" to todayRange.name,
            "showCompleted" to showCompleted,
            "showChildrenActivities" to showChildrenActivities
        )
        // Nests the three today settings under a single "today" map field.
        val data1 = mapOf("today" to data2)

        updateOrSet(prefsRef(), data1)
    }

    fun resetNotifications(userId: Uuid) {
        // Removes both fields, which announcementKeysFlow then maps to null and seenIdsFlow to an
        // empty set.
        updateOrSet(prefsRef(userId), mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "lastAnnouncement" to FieldValue.delete(),
            "productUpdatesSeen" to FieldValue.delete()
        ))
    }
}
