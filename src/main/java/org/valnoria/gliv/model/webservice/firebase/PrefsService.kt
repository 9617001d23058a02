/*
 * Reads and writes one Firestore preferences document per user, keyed by the user's Uuid, and adds
 * sign-out records to a separate collection. Each write builds a map of fields and hands it to
 * updateOrSet. Each read wraps documentFlow and maps the snapshot into typed values such as
 * announcement keys, seen message ids and reply timestamps. startListeners attaches a single
 * DocumentListener to the signed-in account's document and passes its snapshots to the registered
 * OnDocumentUpdate callbacks, and stopListeners detaches it. Any call that relies on prefsRef's
 * default argument needs accountUserId to be set.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.model.webservice.firebase.util.DocumentListener
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow
import org.valnoria.gliv.model.webservice.firebase.util.getMap
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.model.webservice.firebase.util.getTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.getUuid
import org.valnoria.gliv.ui.util.LanguageUtil
import org.valnoria.gliv.util.ext.toKotlinInstant
import org.valnoria.gliv.util.ext.toTimestamp
import timber.log.Timber

@Singleton
class PrefsService
@Inject constructor(
    @AppScope appScope: CoroutineScope,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    firebaseLog: FirebaseLog,
    firebaseManager: FirebaseManager,
    prefs: DevicePrefsRepo,
    private val userService: UserService,
) : FirestoreService(appScope, ioDispatcher, firebaseLog, firebaseManager, prefs) {

    // A getter rather than a stored value, so each access uses whatever
    // userService.userDataCollection returns at that moment.
    private val prefsCollection get() = userService.userDataCollection
    private val signoutCollection get() = laneRef.collection("signout")

    private var prefsListener: DocumentListener? = null
    // A plain list, so adding the same callback twice makes it fire twice, and listenerRemove
    // drops only one occurrence.
    private val listeners = mutableListOf<OnDocumentUpdate>()

    fun listenerAdd(listener: OnDocumentUpdate) = listeners.add(listener)
    fun listenerRemove(listener: OnDocumentUpdate) = listeners.remove(listener)

    fun announcementDismiss(userId: Uuid, keys: AnnouncementKeys) {
        val updates = mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "lastAnnouncement" to mapOf(
                "id" to keys.dismissedId.toString(),
                "time" to keys.time.toTimestamp(),
            )
        )
        // The modified time comes from the server's clock, not the device's.
        updateOrSet(prefsRef(userId), updates)
    }

    // Emits null when lastAnnouncement is absent or when its id or time cannot be read, so a
    // partly written entry counts as no dismissal.
    fun announcementKeysFlow(userId: Uuid): Flow<AnnouncementKeys?> = documentFlow(prefsRef(userId), "announcementKeysFlow")
        .map {
            val lastAnnouncement = it.getMap("lastAnnouncement")
            if (lastAnnouncement == null) {
                return@map null
            }
            val dismissedId = lastAnnouncement.getUuid("id") ?: return@map null
            val lastTime = lastAnnouncement.getTimestamp("time")?.toKotlinInstant() ?: return@map null
            AnnouncementKeys(dismissedId, lastTime)
        }

    // The default is evaluated on each call, so calling this without a userId while accountUserId
    // is null throws IllegalArgumentException.
    fun prefsRef(
        userId: Uuid = accountUserId ?: throw IllegalArgumentException("accountUserId is required")
    ) = prefsCollection.document(userId.toString())

    suspend fun registerToken(userId: Uuid, token: String) {
        try {
            val prefs = prefsRef(userId).get().await()
            val registrations = prefs
                .get("registrations") as? kotlin.collections.List<kotlin.collections.Map<String, Any?>> ?: emptyList()
            val deviceId = getDeviceId()
            val languages = LanguageUtil.getLanguages(true)

            // Replace any earlier registration of this device with the new one
            val newRegistrations = registrations
                .filter { it["deviceId"] != deviceId } +
                mapOf(
                    "created" to Timestamp.now(),
                    "deviceId" to deviceId,
                    "languages" to languages,
                    "token" to token,
                )

            // The whole array replaces the stored one. For example, stored entries for devices A
            // and B, registered again from B, become A plus a fresh entry for B.
            val updates = mapOf("registrations" to newRegistrations)
            updateOrSet(prefsRef(userId), updates)
            Timber.d("registerToken")
        } catch (e: Exception) {
            Timber.e(e, "registerToken")
        }
    }

    suspend fun unregisterToken(userId: Uuid, token: String) {
        val data = mapOf(
            "created" to FieldValue.serverTimestamp(),
            "token" to token,
            "userId" to userId.toString()
        )
        try {
            // document() with no path creates a new auto-id document, so each call adds a record
            // instead of overwriting an earlier one.
            signoutCollection.document().set(data).await()
            Timber.d("unregisterToken")
        } catch (e: Exception) {
            Timber.e(e, "unregisterToken")
        }
    }

    fun seenIdAdd(userId: Uuid, messageId: Uuid) {
        val updates = mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "productUpdatesSeen" to FieldValue.arrayUnion(messageId.toString())
        )
        updateOrSet(prefsRef(userId), updates)
    }

    fun seenIdsAddAll(userId: Uuid, messageIds: Set<Uuid>) {
        val updates = mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "productUpdatesSeen" to FieldValue.arrayUnion(*messageIds.map { it.toString() }.toTypedArray())
        )
        updateOrSet(prefsRef(userId), updates)
    }

    fun seenIdsFlow(userId: Uuid): Flow<Set<Uuid>> = documentFlow(prefsRef(userId), "seenIdsFlow")
        .map { it.getStrings("productUpdatesSeen")?.map { Uuid(it) }?.toSet() ?: emptySet() }

    override suspend fun startListeners() {
        // The null check keeps repeated starts from attaching a second listener.
        if (prefsListener == null) {
            prefsListener = DocumentListener(prefsRef(), "prefsListener") { snapshot ->
                if (snapshot.exists()) {
                    // Snapshots that still carry this client's uncommitted local writes are
                    // skipped, so callbacks see only data without pending writes.
                    if (!snapshot.metadata.hasPendingWrites()) {
                        listeners.forEach { it.onDocumentUpdate(snapshot) }
                    }
                }
            }
        }
    }

    override suspend fun stopListeners() {
        prefsListener?.stop()
        prefsListener = null
    }

    fun repliesSeenAdd(userId: Uuid, threadId: Uuid, timestamp: Timestamp) {
        // The key repliesSeen.<threadId> addresses one thread's entry inside the repliesSeen map.
        val updates = mapOf("repliesSeen.$threadId" to timestamp)
        updateOrSet(prefsRef(userId), updates)
    }

    fun repliesSeenFlow(userId: Uuid): Flow<Map<Uuid, Timestamp>> {
        return documentFlow(prefsRef(userId), "repliesSeenFlow")
            .map { document ->
                buildMap {
                    // Keys are parsed back into Uuid and values are cast to Timestamp. An absent
                    // map gives an empty result.
                    document.getMap("repliesSeen")?.entries?.forEach { entry ->
                        put(Uuid(entry.key), entry.value as Timestamp)
                    }
                }
            }
    }

    fun todayUpdate(todayRange: FilterRange, showCompleted: Boolean, showChildActivities: Boolean) {
        // Unlike the other writers, this one drops the update entirely while offline.
        if (!isConnected()) return
        val todayData = mapOf(
            "range" to todayRange.name,
            "showCompleted" to showCompleted,
            "showChildrenActivities" to showChildActivities,
        )
        updateOrSet(prefsRef(), mapOf("today" to todayData))
    }

    fun resetNotifications(userId: Uuid) {
        val updates = mapOf(
            "modified" to FieldValue.serverTimestamp(),
            "lastAnnouncement" to FieldValue.delete(),
            "productUpdatesSeen" to FieldValue.delete(),
        )
        // Deleting these fields makes announcementKeysFlow emit null and seenIdsFlow emit an empty
        // set.
        updateOrSet(prefsRef(userId), updates)
    }

}
