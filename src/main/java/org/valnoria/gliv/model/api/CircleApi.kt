package org.valnoria.gliv.model.api

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.UnreadCount
import org.valnoria.gliv.model.data.Uuid

interface CircleApi {

    /**
     * Emits the circle summaries watched for the given user, re-emitting as they change.
     */
    fun circlesMonitoredFlow(userId: Uuid): Flow<List<CircleSummary>>

    /**
     * Per circle of the account, how many posts are unread; empty while nobody is signed in.
     */
    val unreadCountsFlow: Flow<Collection<UnreadCount>>

    /**
     * Stores a note shared in the circle locally, unless it is stored already.
     */
    suspend fun noteLoad(circleId: Uuid, noteId: Uuid)

    /**
     * Pairs a circle ID with optional preview text; null means no preview.
     */
    data class CirclePreview(
        val circleId: Uuid,
        val previewText: String?,
    )

}
