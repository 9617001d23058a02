/*
 * Keeps product updates and announcements in sync between a remote source, a local database and
 * per-user seen or dismissed state. Both Store instances read through the local source. Their
 * streams are restarted by the shared RefreshFlow, and the two staleness flags decide whether a
 * restart also asks the network. Dismissals and seen ids go to device prefs first and then, only
 * when an account user id exists, to that account's remote prefs document. The instance registers
 * itself for user changes so that sign-out restarts the streams.
 */
package org.valnoria.gliv.model.repository.update

import com.google.firebase.firestore.FieldValue
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserManager.OnUserChange
import org.valnoria.gliv.model.repository.UserManager.UserChange
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.setWhatsNewShown
import org.valnoria.gliv.model.webservice.firebase.PrefsService
import org.valnoria.gliv.model.webservice.mad.DtoUpdate
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

@Singleton
class UpdateRepo @Inject constructor(
    private val analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    private val prefs: DevicePrefsRepo,
    private val prefsService: PrefsService,
    private val updateLocalSource: UpdateLocalSource,
    private val updateRemoteSource: UpdateRemoteSource,
    private val userManager: UserManager,
    private val userPrefs: UserPrefsRepo,
) : OnUserChange {

    /**
     * Announcement keys used while no account is signed in. They start empty, are filled once from
     * device prefs in init, and are overwritten by dismiss and reset.
     */
    private val unauthenticatedAnnouncementKeys = MutableStateFlow(AnnouncementKeys())

    /**
     * Union of the signed-in account's remote seen ids (an empty set when signed out) and the
     * device-stored ids wrapped as Uuid, so an id stays seen if either side has it.
     */
    val seenIdsFlow: StateFlow<Set<Uuid>> = combine(
        userManager.accountUserIdFlow.flatMapLatest { it?.let { accountUserId -> prefsService.seenIdsFlow(accountUserId) } ?: flowOf(emptySet<Uuid>()) },
        prefs.seenUpdatesIds,
    ) { fromFirebase, fromPrefs -> fromFirebase + fromPrefs.map { Uuid(it) } }.stateInDefault(appScope, emptySet())

    /**
     * Each refresh() re-runs the flatMapLatest blocks below, cancelling the running store stream
     * and starting a new one.
     */
    private val reflow = RefreshFlow()
    /**
     * Starts true so the first subscription refreshes from the network. getAndSet(false) consumes
     * the flag, so only one stream start per invalidation asks for a refresh.
     */
    private val announcementStale = AtomicBoolean(true)
    private val updatesStale = AtomicBoolean(true)

    /**
     * Reads go through the local source for the given keys, and fetched announcement lists are
     * saved there before being re-emitted.
     */
    private val announcementStore = StoreBuilder.from(
        fetcher = Fetcher.ofResult { keys: AnnouncementKeys -> updateRemoteSource.fetchAnnouncements(keys) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { keys: AnnouncementKeys -> updateLocalSource.announcementsFlow(keys) },
            writer = { _: AnnouncementKeys, updates: List<DtoUpdate> -> updateLocalSource.announcementsSave(updates) },
        ),
    ).build()

    /**
     * The Instant key only shapes the network request (updates after that time); the reader and
     * writer ignore it and always use the whole local update list.
     */
    private val updateStore = StoreBuilder.from(
        fetcher = Fetcher.ofResult { timestamp: Instant -> updateRemoteSource.fetchUpdates(timestamp) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { _: Instant -> updateLocalSource.updatesFlow() },
            writer = { _: Instant, updates: List<DtoUpdate> -> updateLocalSource.updatesSave(updates) },
        ),
    ).build()

    /**
     * Signed-in users follow their remote announcement keys; otherwise the in-memory
     * unauthenticated keys are followed, so a dismiss updates this flow at once.
     */
    private fun announcementKeysFlow(): Flow<AnnouncementKeys?> = userManager.accountUserIdFlow
        .flatMapLatest { it?.let { accountUserId -> prefsService.announcementKeysFlow(accountUserId) } ?: unauthenticatedAnnouncementKeys }

    /**
     * Emits the first announcement in the store's list for the current keys, or null when the list
     * is empty. Loading and error responses are dropped by the filterIsInstance step.
     */
    fun announcementFlow(announcementId: Uuid?): Flow<Update?> = reflow.flatMapLatest {
        announcementKeysFlow()
            .flatMapLatest {
                // The requested announcement id is merged into the current keys; when no keys
                // exist, default keys carrying only that id are used.
                val keys = it?.copy(viewId = announcementId) ?: AnnouncementKeys(viewId = announcementId)
                val freshFromNetwork = announcementStale.getAndSet(false)
                announcementStore.stream(
                    StoreReadRequest.cached(
                        key = keys,
                        refresh = freshFromNetwork,
                    )
                )
            }
            .filterIsInstance<StoreReadResponse.Data<List<Update>>>()
            .mapLatest { it.dataOrNull()?.firstOrNull() }
    }

    /**
     * Derived from the shared updatesFlow, so it emits null until an update with that id is
     * loaded.
     */
    fun updateFlow(updateId: Uuid): Flow<Update?> =
        updatesFlow.map { updates -> updates.find { it.id == updateId } }

    /**
     * The one-second debounce collapses bursts of refreshes into a single store request, for
     * example a sign-out sending both ON_SIGN_OUT and POST_SIGN_OUT.
     */
    val updatesFlow: StateFlow<List<Update>> = reflow
        .debounce(1000)
        .flatMapLatest {
            // Norwegian Bokmål content is stored under the "nor" language code
            val lastTimestamp = (updateLocalSource.dbManager.getDatabase()).updateDao()
                .findLatestTimestamp(Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it })
            // Forces a network read when the stale flag was set or when no updates are stored for
            // the current language, so an empty database is never served from cache alone.
            val freshFromNetwork = updatesStale.getAndSet(false) ||
                    (updateLocalSource.dbManager.getDatabase()).updateDao()
                        .updatesCount(Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it }) == 0
            // With no stored updates the key falls back to EPOCH, which asks the remote source for
            // everything.
            val key = lastTimestamp ?: Instant.EPOCH
            updateStore.stream(
                if (freshFromNetwork) {
                    // A fresh request skips the cached read; the cached branch emits stored data
                    // first and then refreshes from the network anyway.
                    StoreReadRequest.fresh(key)
                } else {
                    StoreReadRequest.cached(
                        key = key,
                        refresh = true,
                    )
                }
            )
        }
        .filterIsInstance<StoreReadResponse.Data<List<Update>>>()
        .mapLatest { it.dataOrNull() ?: emptyList() }
        .stateInDefault(appScope, emptyList())

    /**
     * Runs after updatesFlow is built, because Kotlin runs property initializers and init blocks
     * in declaration order.
     */
    init {
        appScope.launch {
            // Only the first stored value is read, once; later changes come from dismiss and reset
            // writing the MutableStateFlow directly.
            unauthenticatedAnnouncementKeys.value = prefs.announcementKeysFlow.first()
        }
        userManager.addUserChangeListener(this)
    }

    /**
     * The last element of the update list as the local source orders it, or null when the list is
     * empty.
     */
    val latestProductUpdateFlow = updatesFlow
        .mapLatest { it.lastOrNull() }
        .stateInDefault(appScope, null)

    /**
     * Without force, both flags are set only when more than a day has passed since the last
     * updates request. For example, 25 hours invalidates and 23 hours does nothing. The request
     * time is only read here, never written.
     */
    suspend fun invalidateIfStale(force: Boolean) {
        val now = LocalDateTime.now()
        if (force) {
            announcementStale.set(true)
            updatesStale.set(true)
            reflow.refresh()
        } else {
            val lastRequest = userPrefs.lastUpdatesRequestFlow.first()
            if (Duration.between(lastRequest, now) > 1.days) {
                announcementStale.set(true)
                updatesStale.set(true)
                reflow.refresh()
            }
        }
    }

    /**
     * Sign-out restarts the streams without marking them stale, so announcements come from cache,
     * while updates still use the refresh=true cached read.
     */
    override suspend fun onUserChange(change: UserChange) {
        when (change) {
            UserChange.ON_SIGN_OUT,
            UserChange.POST_SIGN_OUT -> {
                reflow.refresh()
            }

            else -> Unit
        }
    }

    /**
     * Clears local state before the remote write, so the reset also applies when no account is
     * signed in and the method returns early.
     */
    suspend fun resetBadges() {
        val unauthenticatedAnnouncementKeys = AnnouncementKeys()
        this.unauthenticatedAnnouncementKeys.value = unauthenticatedAnnouncementKeys
        prefs.setLastAnnouncementKeys(unauthenticatedAnnouncementKeys)
        prefs.setSeenUpdatesIds(emptySet())
        prefs.setWhatsNewShown()
        userPrefs.userPreferenceDataSource.setValue(
            UserPreferenceDataSource.Keys.LAST_ANNOUNCEMENT_REQUEST,
            LocalDateTime.MINIMUM.toString(),
            false,
        )

        // Forces both flags and restarts the streams so the cleared state is re-read at once.
        invalidateIfStale(true)

        val accountUserId = userManager.accountUserId ?: return
        val ref = prefsService.prefsRef(accountUserId)
        // Deleting the remote fields empties the signed-in part of seenIdsFlow and the remote
        // announcement keys.
        prefsService.updateOrSet(
            ref,
            mapOf(
                "modified" to FieldValue.serverTimestamp(),
                "lastAnnouncement" to FieldValue.delete(),
                "productUpdatesSeen" to FieldValue.delete(),
            )
        )
    }

    /**
     * The dismissed announcement's id and publish date become the new keys, both locally and as
     * the remote lastAnnouncement map.
     */
    suspend fun announcementDismiss(update: Update) {
        val pair = AnnouncementKeys(update.id, update.publishDate)

        analytics.postEvent(
            "Announcement Dismissed",
            mapOf(
                "Title" to update.title.preferEmpty(),
            )
        )
        unauthenticatedAnnouncementKeys.value = pair
        prefs.setLastAnnouncementKeys(pair)
        userManager.accountUserId?.let { accountUserId ->
            prefsService.updateOrSet(
                docRef = prefsService.prefsRef(accountUserId),
                data = mapOf(
                    "modified" to FieldValue.serverTimestamp(),
                    "lastAnnouncement" to mapOf(
                        "id" to pair.dismissedId,
                        "time" to pair.time.toTimestamp()
                    )
                )
            )
        }
    }

    fun seenIdsAddAll(updates: List<Update>) {
        // Collects the ids of every message across all given updates, not the update ids
        // themselves.
        val seenIds = updates.flatMap { update -> update.messages.map { it.id } }.toSet()
        prefs.setSeenUpdatesIds(seenIds.map { it.uuid }.toSet())
        val accountUserId = userManager.accountUserId ?: return
        val ref = prefsService.prefsRef(accountUserId)
        // Firestore arrayUnion appends only ids not already in the remote array, so repeated calls
        // leave no duplicates.
        prefsService.updateOrSet(
            ref,
            mapOf(
                "modified" to FieldValue.serverTimestamp(),
                "productUpdatesSeen" to FieldValue.arrayUnion(*seenIds.map { it.uuid }.toTypedArray())
            )
        )
    }

    /**
     * Records one message as seen, in local prefs and, for a signed-in account, in its remote
     * prefs, as [seenIdsAddAll] does for whole updates.
     */
    fun setUpdateMessageSeen(messageId: Uuid) {
        prefs.setSeenUpdatesIds(setOf(messageId.uuid))
        val accountUserId = userManager.accountUserId ?: return
        prefsService.updateOrSet(
            prefsService.prefsRef(accountUserId),
            mapOf(
                "modified" to FieldValue.serverTimestamp(),
                "productUpdatesSeen" to FieldValue.arrayUnion(messageId.uuid)
            )
        )
    }

    /**
     * Counts unseen messages in updates published at or after the given time. For example, updates
     * with 3 and 2 messages of which one is seen give 4. Older updates are ignored even if unseen.
     */
    fun unseenUpdateMessageCountFlow(lastViewedTimestampFlow: Flow<Instant>): Flow<Int> =
        combine(
            updatesFlow,
            seenIdsFlow,
            lastViewedTimestampFlow,
        ) { updates, seenIds, lastViewedTimestamp ->
            updates
                .filter { it.publishDate >= lastViewedTimestamp }
                .sumOf { update -> update.messages.filter { it.id !in seenIds }.size }
        }
}
