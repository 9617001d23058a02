/*
 * Serves product updates and announcements fetched from the remote service, and tracks which items
 * a user has seen or dismissed. Announcement keys (the last dismissed id and time) live in local
 * prefs when signed out and in the per-user prefs service when signed in; announcementKeysFlow
 * switches between these two sources as the account user changes. A counter bumped on sign in and
 * sign out re-runs the remote fetches, because productUpdates and the announcement query both
 * depend on it. Seen message ids come only from the per-user service and are empty while no
 * account user exists.
 */
package org.valnoria.gliv.model.repo

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.data.AnnouncementKeys
import org.valnoria.gliv.model.data.Update
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.data.ext.toInstant
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.PrefsService
import org.valnoria.gliv.model.ws.mad.DtoUpdate
import org.valnoria.gliv.model.ws.mad.MadService
import timber.log.Timber

@Singleton
class UpdateRepo @Inject constructor(
    private val analytics: Analytics,
    private val madService: MadService,
    private val prefs: Prefs,
    private val prefsService: PrefsService,
    private val userManager: UserManager,
) : AppScope(), UserManager.OnUserChange, UpdateApi {

    /**
     * Seeded from persisted local prefs, so a signed-out user's last dismissal survives a restart.
     */
    private val unauthenticatedAnnouncementKeys = MutableStateFlow(AnnouncementKeys(getUuid(prefs.lastAnnouncementId), toTimestamp(prefs.lastAnnouncementTime)))

    /**
     * transformLatest cancels the previous user's subscription when the id changes. The result is
     * held as a StateFlow starting empty, so isSeen can read its current value synchronously.
     */
    override val seenIdsFlow: StateFlow<Set<Uuid>> = userManager.accountUserIdFlow
        .transformLatest { userId ->
            emitAll(
                if (userId != null) prefsService.seenIdsFlow(userId)
                else emptyFlow()
            )
        }.asStateFlow(emptySet(), GlobalScope)

    // Bumped on sign in / sign out so that remote data is fetched again
    private val reflow = MutableStateFlow(0)

    init {
        // Registering here lets onUserChange receive sign-in and sign-out events for the lifetime
        // of the singleton.
        userManager.addUserChangeListener(this)
    }

    override fun announcementDismiss(announcement: Update) {
        val newKeys = AnnouncementKeys(announcement.id, toTimestamp(announcement.publishDate))
        analytics.postEvent(
            "announcement-dismissed",
            mapOf("item-id" to announcement.id.toString(), "title" to announcement.title.preferEmpty()),
        )
        // Local keys and prefs are updated even when signed out; the remote dismissal is written
        // only when an account user exists.
        unauthenticatedAnnouncementKeys.value = newKeys
        prefs.lastAnnouncementId = newKeys.id.toString()
        prefs.lastAnnouncementTime = newKeys.time.toInstant()
        userManager.accountUserId?.also { userId ->
            prefsService.announcementDismiss(userId, newKeys)
        }
    }

    override fun announcementFlow(announcementId: Uuid?): Flow<Update?> {
        return if (announcementId == null) {
            // Queries announcements newer than the stored keys and keeps the one with the latest
            // publishDate. It re-queries whenever the keys change or reflow is bumped. Null keys
            // pass null id and time to the service.
            combine(
                announcementKeysFlow(),
                reflow,
            ) { keys, _ ->
                madService.announcements(keys?.id, keys?.time?.toInstant())
                    .mapNotNull { it.toUpdate() }
                    .maxByOrNull { it.publishDate }
            }.flowOnIO()
        } else {
            // One-shot fetch of every announcement, matched on its meta id; emits null when none
            // matches or the match lacks an id.
            flow {
                emit(
                    madService.announcements(null, null)
                        .firstOrNull { announcement -> announcement.metaProperties?.id == announcementId }
                        ?.toUpdate()
                )
            }.flowOnIO()
        }
    }

    private fun announcementKeysFlow() = userManager.accountUserIdFlow
        .transformLatest { userId ->
            emitAll(
                if (userId == null) unauthenticatedAnnouncementKeys
                else prefsService.announcementKeysFlow(userId)
            )
        }

    /**
     * Always false while signed out, because the seen set is then empty.
     */
    override fun isSeen(messageId: Uuid) = seenIdsFlow.value.contains(messageId)

    override fun onUserChange(change: UserManager.UserChange) {
        when (change) {
            // Each increment yields a new value, which StateFlow would not emit for an equal one,
            // so every dependent fetch runs again.
            UserManager.UserChange.POST_SIGN_IN -> reflow.value = reflow.value + 1
            UserManager.UserChange.POST_SIGN_OUT -> reflow.value = reflow.value + 1
            else -> {
            }
        }
    }

    /**
     * A no-op while signed out.
     */
    override fun seenIdAdd(messageId: Uuid) {
        userManager.accountUserId?.also { userId ->
            prefsService.seenIdAdd(userId, messageId)
        }
    }

    override fun seenIdsAddAll(updates: List<Update>) {
        userManager.accountUserId?.also { userId ->
            prefsService.seenIdsAddAll(userId, updates.flatMap { update -> update.messages.map { message -> message.id } }.toSet())
        }
    }

    /**
     * Null input or an unparseable string yields Instant.EPOCH; parse failures are logged.
     */
    private fun parseInstant(s: String?) = try {
        s?.let { OffsetDateTime.parse(it).toInstant() }
    } catch (e: DateTimeParseException) {
        Timber.e(e, "parseInstant($s)")
        null
    } ?: Instant.EPOCH

    /**
     * Each call builds a separate flow, so every collector triggers its own fetch per reflow
     * value. A null response becomes an empty list.
     */
    private fun productUpdates(): Flow<List<Update>> = reflow.map {
        madService.productUpdates(null)?.mapNotNull { it.toUpdate() } ?: emptyList()
    }.flowOnIO()

    /**
     * Takes the last element in the service's order, not the greatest publishDate.
     */
    override fun latestProductUpdate(): Flow<Update?> = productUpdates().mapLatest { it.lastOrNull() }

    override fun unseenUpdateMessageCountFlow(lastViewedTimestampFlow: Flow<Instant>): Flow<Int> =
        combine(
            productUpdates(),
            seenIdsFlow,
            lastViewedTimestampFlow,
        ) { updates, seenIds, lastViewed ->
            updates.fold(initial = 0) { acc, update ->
                acc + if (update.publishDate.isBefore(lastViewed)) 0 else {
                    // Only updates published at or after lastViewed contribute. Example: an update
                    // before lastViewed with 3 messages adds 0, and a later one with 2 messages, 1
                    // of them seen, adds 1, for a total of 1.
                    update.messages.count { message -> seenIds.none { id -> id == message.id } }
                }
            }
        }

    override fun updateFlow(updateId: Uuid): Flow<Update?> = productUpdates()
        .map { updates ->
            updates.find { update -> update.id == updateId }
        }

    override fun updatesFlow(): Flow<List<Update>> = productUpdates()

    override fun resetNotifications() {
        // A new Uuid() with EPOCH time replaces the in-memory keys, so the next announcement query
        // starts from the beginning.
        val newAnnouncementKeys = AnnouncementKeys(Uuid(), toTimestamp(Instant.EPOCH))
        unauthenticatedAnnouncementKeys.value = newAnnouncementKeys
        userManager.accountUserId?.also { userId ->
            prefsService.resetNotifications(userId)
            prefs.lastAnnouncementId = newAnnouncementKeys.id.toString()
            prefs.lastAnnouncementTime = newAnnouncementKeys.time.toInstant()
        }
    }

    /**
     * Yields null for an update without a meta id; callers drop such updates with mapNotNull.
     * Messages without an id are skipped.
     */
    private fun DtoUpdate.toUpdate() = metaProperties?.id
        ?.let { updateId ->
            val updateMessages = messages?.mapNotNull { dtoMessage ->
                dtoMessage.metaProperties?.id
                    ?.let { messageId ->
                        Update.Message(
                            updateId,
                            messageId,
                            dtoMessage.renditions,
                            dtoMessage.imageDescription,
                            dtoMessage.title,
                            dtoMessage.description,
                            null,
                            null,
                        )
                    }
            } ?: listOf()
            // publishDate goes through parseInstant, so a missing date becomes EPOCH and ranks
            // lowest in maxByOrNull.
            Update(
                updateId,
                type,
                title,
                parseInstant(metaProperties.publishDate),
                updateMessages,
            )
        }
}
