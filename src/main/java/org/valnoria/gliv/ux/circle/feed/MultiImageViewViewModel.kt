/*
 * Loads a circle and one of its posts, publishes the post's image renditions through imageFlow,
 * and keeps a three-slot window of posts: left neighbour, current post and right neighbour.
 * setArgs fills the window once; after that each navigation call shifts it by one post and fetches
 * only the new outer neighbour. Every change ends by sending InvalidateMenu so the UI can refresh
 * its menu.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.mobile.image.ImageRenditions

class MultiImageViewViewModel @Inject constructor(
    private val circleApi: CircleApi,
) : BaseViewModel<MultiImageViewViewModel.MultiImageViewAction>() {

    /**
     * Needed by the neighbour lookups, which return null until setArgs stores a circle.
     */
    private var circle: Circle? = null
    private var currentPost: Post? = null
    private var _postToLeft: Post? = null
    val postToLeft: Post? get() = _postToLeft
    private var _postToRight: Post? = null
    val postToRight: Post? get() = _postToRight
    /**
     * Stays null until the first post loads, and keeps the last image when navigation runs past
     * the end.
     */
    val imageFlow = MutableStateFlow<Any?>(null)
    /**
     * Serializes the two navigation calls so one window shift cannot interleave with another;
     * setArgs does not take this lock.
     */
    private val navigationMutex = Mutex()

    fun setArgs(args: MultiImageViewFragmentArgs): Job = viewModelScope.launchOnIO {
        val circle = circleApi.circleGet(circleId = args.circleId)
        // An unknown circle leaves all state untouched and sends no menu action.
        if (circle == null) return@launchOnIO
        this@MultiImageViewViewModel.circle = circle

        val post = circleApi.postGet(circleId = circle.id, postId = args.postId)
        if (post == null) {
            currentPost = null
            sendAsync(MultiImageViewAction.InvalidateMenu)
            return@launchOnIO
        }

        imageFlow.value = ImageRenditions(post.renditions)

        // Left holds the next (later) post, right the previous (earlier) one
        _postToLeft = getNextPost(post.timestamp)
        _postToRight = getPreviousPost(post.timestamp)
        currentPost = post
        sendAsync(MultiImageViewAction.InvalidateMenu)
    }

    /**
     * With posts A, B and C from earliest to latest and B shown, this makes B the right neighbour
     * and C current, then fetches the post after C.
     */
    fun viewPostOnLeft(): Job = viewModelScope.launchOnIO { navigationMutex.withLock {
        _postToRight = currentPost
        val postToLeft = _postToLeft
        // At the end of the sequence, current becomes null, but the old current is kept on the
        // right so moving right brings it back.
        if (postToLeft == null) {
            currentPost = null
        } else {
            imageFlow.value = ImageRenditions(postToLeft.renditions)

            _postToLeft = getNextPost(postToLeft.timestamp)
            currentPost = postToLeft
        }
        sendAsync(MultiImageViewAction.InvalidateMenu)
    } }

    /**
     * Mirror of viewPostOnLeft, moving towards earlier posts.
     */
    fun viewPostOnRight(): Job = viewModelScope.launchOnIO { navigationMutex.withLock {
        _postToLeft = currentPost
        val postToRight = _postToRight
        if (postToRight == null) {
            currentPost = null
        } else {
            imageFlow.value = ImageRenditions(postToRight.renditions)

            _postToRight = getPreviousPost(postToRight.timestamp)
            currentPost = postToRight
        }
        sendAsync(MultiImageViewAction.InvalidateMenu)
    } }

    /**
     * Asks postsWithMedia for a single post in descending order from the given timestamp.
     */
    private suspend fun getPreviousPost(timestamp: Timestamp): Post? {
        val circle = circle ?: return null
        return circleApi.postsWithMedia(circle, Query.Direction.DESCENDING, timestamp, 1)
            .firstOrNull()?.post
    }

    private suspend fun getNextPost(timestamp: Timestamp): Post? {
        val circle = circle ?: return null
        return circleApi.postsWithMedia(circle, Query.Direction.ASCENDING, timestamp, 1)
            .firstOrNull()?.post
    }

    sealed class MultiImageViewAction {
        object InvalidateMenu : MultiImageViewAction()
    }
}
