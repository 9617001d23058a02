/*
 * Casts each upstream value to Circle, asks postApi.postsWithMedia for posts in descending order
 * with count 9, and emits the list downstream; a null result emits nothing.
 */
package org.valnoria.gliv.ux.circle.drawer

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus

class PostsWithMediaFlowCollector(
    private val collector: FlowCollector<List<PostPlus>>,
    private val viewModel: CircleFeedDrawerViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Circles without a post result are skipped
        (value as Circle).getPostsWithMedia()
            ?.let { result ->
                collector.emit(result)
            }
    }

    /**
     * Suspends during the query, so upstream is held back until this circle's posts are fetched
     * and emitted.
     */
    suspend fun Circle.getPostsWithMedia(): List<PostPlus>? =
        viewModel.postApi.postsWithMedia(
            circle = this,
            direction = Query.Direction.DESCENDING,
            count = 9
        )
}
