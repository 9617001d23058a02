/*
 * Tracks the circles a note item was shared to and turns taps on them into actions. setArgs fills
 * circlePostsFlow, which drives both circlesFlow and the lookup in onItemClicked. It also loads
 * the note item that deleteShares deletes. Until setArgs runs, the list is empty and noteItem is
 * null.
 */
package org.valnoria.gliv.ux.share

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class SharedCirclesViewModel(
    circleApi: CircleApi,
    private val noteApi: NoteApi,
    userApi: UserApi
) : CirclesBaseViewModel<SharedCirclesViewModel.SharedCirclesAction>(circleApi, userApi) {

    private var noteItem : NoteItem? = null

    private val circlePostsFlow = MutableStateFlow<List<Pair<Uuid, Uuid>>>(emptyList())
    /**
     * flatMapLatest drops the previous circle subscription whenever the list is replaced.
     */
    val circlesFlow: Flow<Collection<CircleSummary>> = circlePostsFlow.flatMapLatest {
        circleApi.circlesFlow(it.map { it.first })
    }

    fun setArgs(args: SharedCirclesFragmentArgs) {
        val noteItemId = args.noteItemId ?: return
        val circlePosts = args.circlePosts ?: return

        // Comma separated entries of "circleId" or "circleId:postId"
        val list = mutableListOf<Pair<Uuid, Uuid>>()
        // For "a,,b:c" the empty middle entry is skipped, giving (a, Uuid()) and (b, c); entries
        // with two or more colons match no branch and are dropped.
        circlePosts.split(",").forEach {
            if (it.isEmpty()) return@forEach

            val split = it.split(":")
            when (split.size) {
                1 -> list += Pair(split[0].uuid, Uuid())
                2 -> list += Pair(split[0].uuid, split[1].uuid)
            }
        }
        circlePostsFlow.value = list

        // noteItem is assigned only when this coroutine finishes, so deleteShares called earlier
        // does nothing.
        launch {
            noteItem = noteApi.noteItemGet(noteItemId)
        }
    }

    override fun onItemClicked(item: CircleItem) {
        val circleId = item.circleSummary?.id ?: return

        // With duplicate circle ids, the first parsed entry supplies the post id.
        val post = circlePostsFlow.value.firstOrNull { it.first == circleId } ?: return
        val postId = post.second ?: return

        sendAsync(SharedCirclesAction.CircleClick(circleId, postId))
    }

    fun deleteShares() {
        noteItem?.let { noteApi.noteItemDelete(it) }
    }

    sealed class SharedCirclesAction {
        data class CircleClick(
            val circleId: Uuid,
            val postId: Uuid
        ) : SharedCirclesAction()

    }
}
