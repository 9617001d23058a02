/*
 * Pages a circle's posts for the Paging library, keyed by post timestamp. Each load turns the
 * paging direction into a startAfter or endBefore cursor, fetches one page from CircleService, and
 * returns the page's first and last timestamps as keys.
 */
package org.valnoria.gliv.model.ws.firebase

import androidx.paging.PagingSource
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import timber.log.Timber

class PostSource(
    private val circleId: Uuid,
    private val circleService: CircleService,
    private val privacy: ProfilePicturePrivacy,
    private val userId: Uuid?
) : PagingSource<Timestamp, PostPlus>() {

    override fun invalidate() {
        throw IllegalStateException("invalidate is not supported because we don't have a PostSourceFactory. Use MutablePagingAdapter.refresh() instead")
    }

    override suspend fun load(params: LoadParams<Timestamp>): LoadResult<Timestamp, PostPlus> {
        Timber.d("${params.javaClass.simpleName} ${params.loadSize} posts ${params.key?.toLocalDateTime()}")
        val startAfter: Timestamp?
        val endBefore: Timestamp?
        if (params is LoadParams.Refresh || params is LoadParams.Append) {
            startAfter = params.key
            endBefore = null
        } else if (params is LoadParams.Prepend) {
            startAfter = null
            endBefore = params.key
        } else {
            startAfter = null
            endBefore = null
        }
        val results = circleService.postsPage(
            circleId = circleId,
            privacy = privacy,
            userId = userId,
            startAfter = startAfter,
            endBefore = endBefore,
            limit = params.loadSize
        ) ?: emptyList()
        // Posts stamped t1, t2, t3 give prevKey t1 and nextKey t3, so Prepend ends before t1 and
        // Append starts after t3.
        val prevKey = results.firstOrNull()?.post?.timestamp
        val nextKey = results.lastOrNull()?.post?.timestamp
        Timber.d("${params.javaClass.simpleName}ed ${results.size} posts ${prevKey?.toLocalDateTime()} <-> ${nextKey?.toLocalDateTime()}")
        return LoadResult.Page(results, prevKey, nextKey)
    }
}
