/*
 * Pages circle posts from the user database for either a circle's root feed (when threadId is
 * null) or a single thread, using posts themselves as cursors. load picks a direction from the
 * params and queries posts older or newer than the key post's timestamp. The first and last rows
 * of each page become its previous and next keys. A table observer invalidates the source whenever
 * CirclePost changes, and the invalidation callback unregisters that observer.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import co.touchlab.kermit.Logger

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.db.user.circles.asPostPlus
import org.valnoria.gliv.model.db.util.observeTables
import org.valnoria.gliv.util.ext.toLocalDateTime

class CirclePostSource(
    val circleId: String,
    val threadId: String?,
    val dbManager: UserDatabaseWrapper,
) : PagingSource<PostPlus, CirclePost>() {

    /**
     * Any write to the CirclePost table invalidates this source, so Paging builds a new one and
     * reloads.
     */
    val observer = (dbManager.database as UserDatabase).observeTables("CirclePost") {
        Logger.d { "invalidate" }
        invalidate()
    }

    init {
        // Once the source is invalid it receives no more loads, so the observer is removed to stop
        // further table callbacks reaching it.
        registerInvalidatedCallback {
            (dbManager.database as UserDatabase).invalidationTracker.removeObserver(observer)
        }
    }

    /**
     * No key is derived from the current state, so a refresh after invalidation does not resume at
     * the user's position.
     */
    override fun getRefreshKey(state: PagingState<PostPlus, CirclePost>): PostPlus? =
        null

    override suspend fun load(params: LoadParams<PostPlus>): LoadResult<PostPlus, CirclePost> {
        logLoadParams(params)

        val loadAfter: PostPlus?
        val loadBefore: PostPlus?

        when (params) {
            is LoadParams.Append -> {
                loadAfter = params.key
                loadBefore = null
            }
            is LoadParams.Prepend -> {
                loadAfter = null
                loadBefore = params.key
            }
            is LoadParams.Refresh -> {
                // A refresh with a key continues past that post like an append, while a refresh
                // with a null key falls through to the unbounded query.
                loadAfter = params.key
                loadBefore = null
            }
        }

        val dao = (dbManager.database as UserDatabase).circlePostDao()
        val data =
            when {
                loadAfter != null -> {
                    val loadAfterTimestamp = loadAfter.post.timestamp
                    if (threadId == null) {
                        dao.findByCircleOlderRoot(Uuid(circleId), loadAfterTimestamp, params.loadSize)
                    } else {
                        dao.findByCircleOlderThread(
                            Uuid(circleId),
                            Uuid(threadId),
                            loadAfterTimestamp,
                            params.loadSize
                        )
                    }
                }
                loadBefore != null -> {
                    val loadBeforeTimestamp = loadBefore.post.timestamp
                    (if (threadId == null) {
                        // The newer-than result is reversed before its first and last rows become
                        // keys.
                        dao.findByCircleNewerRoot(Uuid(circleId), loadBeforeTimestamp, params.loadSize)
                    } else {
                        dao.findByCircleNewerThread(
                            Uuid(circleId),
                            Uuid(threadId),
                            loadBeforeTimestamp,
                            params.loadSize
                        )
                    }).reversed()
                }
                else -> {
                    // Without a key, the whole circle or thread is loaded at once and
                    // params.loadSize is ignored.
                    if (threadId == null) {
                        dao.findByCircleRoot(Uuid(circleId))
                    } else {
                        dao.findByCircleThread(Uuid(circleId), Uuid(threadId))
                    }
                }
            }

        // An empty page yields null keys, which ends paging in both directions; otherwise
        // prepending from the first post goes on until a query returns nothing.
        val nextKey = data.lastOrNull()?.asPostPlus
        val prevKey = data.firstOrNull()?.asPostPlus
        logLoadResults(params, data, prevKey, nextKey)
        return LoadResult.Page(data, prevKey, nextKey)
    }

    /**
     * Writes the load type, the requested size and the key post's timestamp as local time.
     */
    private fun logLoadParams(params: LoadParams<PostPlus>) {
        Logger.d {
            "${params.javaClass.simpleName} ${params.loadSize} posts ${
                params.key?.post?.timestamp?.toLocalDateTime()
            }"
        }
    }

    private fun logLoadResults(
        params: LoadParams<PostPlus>,
        data: List<CirclePost>,
        prevKey: PostPlus?,
        nextKey: PostPlus?
    ) {
        // e.g. "Refreshed", "Appended", "Prepended"
        Logger.d { "${params.javaClass.simpleName}ed ${data.size} posts ${prevKey?.post?.timestamp?.toLocalDateTime()} <-> ${nextKey?.post?.timestamp?.toLocalDateTime()}" }
    }
}
