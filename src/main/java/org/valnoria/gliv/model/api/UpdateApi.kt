/*
 * Declares the updates and announcements surface. Seen ids are kept as a streamed set, while
 * counts, lists and single updates stream as Flows. Dismissal and notification reset are suspend
 * calls, and the staleness check returns a Job.
 */
package org.valnoria.gliv.model.api

import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Update

interface UpdateApi {
    val seenIdsFlow: Flow<Set<Uuid>>
    fun seenIdAdd(messageId: Uuid)
    fun seenIdsAddAll(updates: List<Update>)

    fun isSeen(messageId: Uuid): Boolean
    /**
     * The default is a single Instant.EPOCH, so when no stream is given the count measures from
     * the earliest possible instant.
     */
    fun unseenUpdateMessageCountFlow(lastViewedTimestampFlow: Flow<Instant> = flowOf(Instant.EPOCH)): Flow<Int>
    suspend fun resetNotifications()
    fun invalidateIfStale(): Job
    suspend fun announcementDismiss(announcement: Update)

    fun latestProductUpdate(): Flow<Update?>
    fun announcementFlow(announcementId: Uuid? = null): Flow<Update?>
    fun updatesFlow(): Flow<List<Update>>
    fun updateFlow(updateId: Uuid): Flow<Update?>
}
