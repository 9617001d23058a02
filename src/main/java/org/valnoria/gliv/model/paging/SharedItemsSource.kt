/*
 * Loads pages of one circle's shared posts for the Paging library, keyed by post timestamp. load
 * resolves the circle once and caches it, then picks a service query by list type. It returns the
 * rows newest first, with keys taken from the first and last rows. getRefreshKey reuses the
 * timestamp of the loaded item nearest the anchor. Media pages merge two queries, with and without
 * the thread flag, and trim the result back to the page size.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query

import java.io.IOException

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

class SharedItemsSource(
    private val circleId: Uuid,
    private val circleService: CircleService,
    private val postService: PostService,
    private val sharedItemsType: SharedListType,
) : PagingSource<Timestamp, PostPlus>() {

    /**
     * Filled by the first load that finds the circle and reused by every later load of this
     * instance.
     */
    private var circle: Circle? = null

    override fun getRefreshKey(state: PagingState<Timestamp, PostPlus>): Timestamp? {
        // With no anchor there is nothing to restore, so refresh starts from a null key, the
        // newest posts.
        if (state.anchorPosition == null) return null
        val anchorPosition = state.anchorPosition!!

        // Find the item closest to the anchor position across the loaded pages; an anchor in the
        // placeholders or past the loaded data clamps to the first or last loaded item.
        val postPlus = state.closestItemToPosition(anchorPosition)

        // Null when no item is loaded or the item has no post, which also restarts from the newest
        // posts.
        return postPlus?.post?.timestamp
    }

    override suspend fun load(params: LoadParams<Timestamp>): LoadResult<Timestamp, PostPlus> {
        // Takes the cached circle, else fetches and caches it, else returns an Error result
        // instead of throwing.
        val circle = circle
            ?: circleService.circleGet(circleId)?.also { circle = it }
            ?: return LoadResult.Error(IOException("Circle $circleId not found"))

        // Refresh and Append query descending and Prepend ascending, but every branch's result is
        // re-sorted newest first. Rows with a null post or timestamp sort last.
        val postPlusList = when (sharedItemsType) {
            SharedListType.NOTES -> postService.postsWithNotes(
                circle = circle,
                direction = when (params) {
                    is LoadParams.Refresh -> Query.Direction.DESCENDING
                    is LoadParams.Append -> Query.Direction.DESCENDING
                    is LoadParams.Prepend -> Query.Direction.ASCENDING
                },
                after = params.key,
                pageSize = params.loadSize,
            )
            // The ascending case keeps the last pageSize rows of the newest-first merge, so the
            // rows nearest the key are kept.
            SharedListType.MEDIA -> postsWithMedia(
                circle = circle,
                orderDirection = when (params) {
                    is LoadParams.Refresh -> Query.Direction.DESCENDING
                    is LoadParams.Append -> Query.Direction.DESCENDING
                    is LoadParams.Prepend -> Query.Direction.ASCENDING
                },
                timestamp = params.key,
                pageSize = params.loadSize,
            )
            SharedListType.DISCOVER -> postService.postsWithDiscover(
                circle = circle,
                direction = when (params) {
                    is LoadParams.Refresh -> Query.Direction.DESCENDING
                    is LoadParams.Append -> Query.Direction.DESCENDING
                    is LoadParams.Prepend -> Query.Direction.ASCENDING
                },
                after = params.key,
                pageSize = params.loadSize,
            )
            // Both types share one invites query.
            SharedListType.ACTIVITY, SharedListType.INVITES -> postService.postsWithInvites(
                circle = circle,
                direction = when (params) {
                    is LoadParams.Refresh -> Query.Direction.DESCENDING
                    is LoadParams.Append -> Query.Direction.DESCENDING
                    is LoadParams.Prepend -> Query.Direction.ASCENDING
                },
                after = params.key,
                pageSize = params.loadSize,
            )
        }.sortedByDescending { it.post?.timestamp }

        // Rows at 10:05, 10:03 and 10:01 give prevKey 10:05 and nextKey 10:01. An empty page gives
        // null for both, which ends paging in each direction.
        val nextKey: Timestamp? = postPlusList.firstOrNull()?.post?.timestamp
        val prevKey: Timestamp? = postPlusList.lastOrNull()?.post?.timestamp

        return LoadResult.Page(
            data = postPlusList,
            prevKey = nextKey,
            nextKey = prevKey,
        )
    }

    // Combines photo and non-photo media posts, newest first
    private suspend fun postsWithMedia(
        circle: Circle,
        orderDirection: Query.Direction,
        timestamp: Timestamp?,
        pageSize: Int,
    ) = (postService.postsWithMedia(
        circle = circle,
        direction = orderDirection,
        after = timestamp,
        pageSize = pageSize,
        getThread = true,
    ) + postService.postsWithMedia(
        circle = circle,
        direction = orderDirection,
        after = timestamp,
        pageSize = pageSize,
        getThread = false,
    )).sortedByDescending { it.post?.timestamp }
        .let { if (orderDirection == Query.Direction.ASCENDING) it.takeLast(pageSize) else it.take(pageSize) }
}
