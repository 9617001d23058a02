/*
 * Backs a full-screen image viewer whose picture comes from whichever source the navigation route
 * carries: a circle post, one note item, a list of note items, image renditions or a URL. Init
 * reads the route and any extras held by NavHelper, then publishes the image and whether moving
 * left or right is possible through state flows. Note lists are browsed by index, while posts are
 * browsed by keeping the current post and its two neighbours and fetching a new neighbour after
 * each move. Deleting acts on the note item in noteItemFlow, and navSavedStateHandle must be set
 * beforehand for the result to go back to the previous screen.
 */
package org.valnoria.gliv.ux.media.image.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class MediaImageViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    private val circleApi: CircleRepo,
    navHelper: NavHelper,
    private val noteApi: NoteRepo,
    private val photoUtil: PhotoUtil,
    private val postApi: PostApi,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(analytics, "") {

    private val args: MediaImageViewRoute = savedStateHandle.toRoute<MediaImageViewRoute>(NavTypeMap)

    /**
     * The same dataId is looked up three times with safe casts, so only the field matching the
     * stored object's type is non-null; without a dataId, extras is null and none of the extras
     * branches below run.
     */
    private val extras = args.dataId?.let {
        MediaItemViewExtras(
            navHelper.getData(it) as? NoteItem,
            navHelper.getData(it) as? MediaImageViewRoute.NoteItems,
            navHelper.getData(it) as? String,
        )
    }

    val allowDelete = args.canDelete

    /**
     * Holds ImageRenditions, a URL string or whatever photoUtil.localOrRemote returns, hence the
     * Any? type.
     */
    private val _imageFlow = MutableStateFlow<Any?>(null)
    val imageFlow = _imageFlow.asStateFlow()

    /**
     * Stays null for sources that can't be browsed, such as a single URL or note item.
     */
    private val _hasLeftFlow = MutableStateFlow<Boolean?>(null)
    val hasLeftFlow = _hasLeftFlow.asStateFlow()

    private val _hasRightFlow = MutableStateFlow<Boolean?>(null)
    val hasRightFlow = _hasRightFlow.asStateFlow()

    private val _noteItemFlow = MutableStateFlow<NoteItem?>(null)
    val noteItemFlow = _noteItemFlow.asStateFlow()

    private var circle: Circle? = null
    private var currentPost: Post? = null
    private var postToLeft: Post? = null
    private var postToRight: Post? = null
    /**
     * Non-null only after setCurrentIndex, and moveLeft and moveRight use that to pick index
     * browsing over post browsing.
     */
    private var currentIndex: Int? = null
    var navSavedStateHandle: SavedStateHandle? = null

    init {
        // Set when more than one image can be browsed
        var viewAll = false

        val argCircleId = args.circleId
        val argPostId = args.postId
        // Post loading is asynchronous: the image and arrows appear only after both fetches
        // finish, and a missing circle or post leaves the flows as they were.
        if (argCircleId != null && argPostId != null) {
            val circleId = argCircleId
            val postId = argPostId
            viewModelScope.launch {
                val circle = circleApi.circleGet(circleId) ?: return@launch
                this@MediaImageViewModel.circle = circle
                val post = postApi.postGet(circle.id, postId)
                if (post == null) {
                    currentPost = null
                    return@launch
                }
                _imageFlow.value = ImageRenditions(post.renditions)
                // The left neighbour comes from an ascending query and the right from a descending
                // one, both from this post's timestamp and limited to one result.
                postToLeft = getNextPost(post.timestamp)
                postToRight = getPreviousPost(post.timestamp)
                _hasLeftFlow.value = postToLeft != null
                _hasRightFlow.value = postToRight != null
                currentPost = post
            }
            viewAll = true
        }

        val noteItem = extras?.noteItem
        if (noteItem != null) {
            _noteItemFlow.value = noteItem
            _imageFlow.value = photoUtil.localOrRemote(noteItem)
        }

        val noteItems = extras?.noteItems
        if (noteItems != null) {
            // For example, startAt 0 in three items shows the first item with left false and right
            // true, and since the size exceeds one the view-all screen name is logged.
            val startAt = noteItems.startAt
            setCurrentIndex(startAt)

            val items = noteItems.items
            _imageFlow.value = photoUtil.localOrRemote(items[startAt])

            _hasLeftFlow.value = startAt > 0
            _hasRightFlow.value = startAt < items.size - 1
            viewAll = items.size > 1
        }

        val renditions = extras?.renditions
        if (renditions != null) {
            _imageFlow.value = ImageRenditions(renditions)
        }

        // Checked last, so a URL overrides any image set synchronously above.
        val url = args.url
        if (url != null) {
            _imageFlow.value = url
        }

        analytics.postScreen(screen = if (viewAll) "Images View All" else "Image View")
    }

    private suspend fun getNextPost(timestamp: Timestamp?): Post? {
        // Returns null until init has stored the circle, so no neighbours are found before that.
        val circle = circle ?: return null
        return postApi.postsWithMedia(circle, Query.Direction.ASCENDING, timestamp, 1).firstOrNull()?.post
    }

    private suspend fun getPreviousPost(timestamp: Timestamp?): Post? {
        val circle = circle ?: return null
        return postApi.postsWithMedia(circle, Query.Direction.DESCENDING, timestamp, 1).firstOrNull()?.post
    }

    fun setCurrentIndex(currentIndex: Int) {
        // Only with delete rights is noteItemFlow pointed at the shown list item, which
        // deletePhoto then removes; the index must lie within items, or get throws.
        if (args.canDelete) {
            val noteItemFlowValue = extras?.noteItems?.items?.get(currentIndex)
            _noteItemFlow.value = noteItemFlowValue
        }

        this.currentIndex = currentIndex
    }

    /** Steps through the note items to the one at index, as init opens the one at startAt. */
    private fun moveTo(index: Int) {
        // No range check is made here, so callers should move only when the matching has-flow is
        // true; for example, index 2 of three items sets right to false.
        val items = extras?.noteItems?.items ?: return
        setCurrentIndex(index)
        _imageFlow.value = photoUtil.localOrRemote(items[index])
        _hasLeftFlow.value = index > 0
        _hasRightFlow.value = index < items.size - 1
    }

    fun onShowDeleteDialog(onConfirm: () -> Unit) {
        setDialogUiState(
            MessageDialogUiState(
                text = { stringResource(R.string.photo_delete_dialog_prompt) },
                confirmButtonText = { stringResource(R.string.action_delete) },
                onConfirm = { dismissDialog(); onConfirm() },
                onDismiss = ::dismissDialog,
            )
        )
    }

    fun deletePhoto() {
        // Does nothing when no note item is shown.
        val noteItemToDelete = noteItemFlow.value ?: return
        val savedStateHandle = navSavedStateHandle
        // Either hands the item back to the previous screen or deletes it directly
        appScope.launch {
            if (savedStateHandle != null) {
                // The item goes back as a JSON string under the key noteItemDelete for the
                // previous screen to act on.
                savedStateHandle["noteItemDelete"] = Json.encodeToString(NoteItem.serializer(), noteItemToDelete)
            } else {
                noteApi.noteItemDelete(noteItemToDelete)
            }
        }
        if (savedStateHandle != null) {
            popBackStack()
        }
    }

    fun moveLeft() {
        // In list mode this moves by index and returns; otherwise the current post becomes the
        // right neighbour and a new left neighbour is fetched from the new post's timestamp.
        currentIndex?.let { return moveTo(it - 1) }
        viewModelScope.launch {
            postToLeft?.let {
                postToRight = currentPost
                currentPost = it
                _imageFlow.value = ImageRenditions(it.renditions)
                postToLeft = getNextPost(it.timestamp)
                _hasLeftFlow.value = postToLeft != null
                _hasRightFlow.value = postToRight != null
            }
        }
    }

    fun moveRight() {
        // Mirrors moveLeft; hasLeftFlow and hasRightFlow change only after the fetch of the new
        // right neighbour completes.
        currentIndex?.let { return moveTo(it + 1) }
        viewModelScope.launch {
            postToRight?.let {
                postToLeft = currentPost
                currentPost = it
                _imageFlow.value = ImageRenditions(it.renditions)
                postToRight = getPreviousPost(it.timestamp)
                _hasLeftFlow.value = postToLeft != null
                _hasRightFlow.value = postToRight != null
            }
        }
    }
}
