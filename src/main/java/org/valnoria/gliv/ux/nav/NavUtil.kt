/*
 * Turns a note item or a shared post into navigation directions for the main graph or the note
 * screen. Both public overloads first convert their source into an ItemReference with private
 * extension converters, then hand it to one private mapper that picks the action from the
 * reference type. For goals and impressions whose post carries a circle id, the mapper first loads
 * that note through CircleApi before building directions. A missing reference, a missing type or
 * an unlisted type yields null.
 */
package org.valnoria.gliv.ux.nav

import androidx.navigation.NavDirections

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.ItemReference.Type.ACTIVITY_IDEA
import org.valnoria.gliv.model.data.ItemReference.Type.ANNOUNCEMENT
import org.valnoria.gliv.model.data.ItemReference.Type.ARTICLE
import org.valnoria.gliv.model.data.ItemReference.Type.AUDIO
import org.valnoria.gliv.model.data.ItemReference.Type.EVENT
import org.valnoria.gliv.model.data.ItemReference.Type.GOAL
import org.valnoria.gliv.model.data.ItemReference.Type.GOAL_IDEA
import org.valnoria.gliv.model.data.ItemReference.Type.IMAGE
import org.valnoria.gliv.model.data.ItemReference.Type.IMPRESSION
import org.valnoria.gliv.model.data.ItemReference.Type.TRACK
import org.valnoria.gliv.model.data.ItemReference.Type.VIDEO
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ux.note.entry.NoteFragmentDirections

@Singleton
class NavUtil @Inject constructor(
    private val circleApi: CircleApi
) {

    /**
     * The type alone picks the action, and the flags change only some branches: viewAsParent
     * affects EVENT only, fromNote picks the note fragment's action over the main graph, and
     * circleId both triggers a note load and sets the third argument of actionViewNote. For
     * example, a GOAL post with circle c and item id n calls noteLoad(c, n) and then returns
     * actionViewNote(n, preferredName, true).
     */
    private fun directionsToReference(
        reference: ItemReference?,
        circleId: Uuid? = null,
        preferredName: String? = null,
        fromNote: Boolean = false,
        viewAsParent: Boolean = false
    ): NavDirections? = reference?.type?.let {
        when (it) {
            ACTIVITY_IDEA, GOAL_IDEA, ARTICLE, AUDIO, TRACK, IMAGE, VIDEO ->
                MainNavGraphDirections.actionSwim(reference)
            ANNOUNCEMENT -> MainNavGraphDirections.actionAnnouncement(reference.itemId.getUuid(), reference)
            EVENT -> MainNavGraphDirections.actionEvent(reference.itemId.getUuid(), viewAsParent)
            // The parsed uuid becomes the receiver here, and the if/else is the last expression,
            // so its directions are the value of the branch; the load's outcome is not used.
            GOAL, IMPRESSION -> reference.itemId.getUuid().run {
                if (circleId != null) noteLoad(circleId, this)
                if (fromNote) {
                    NoteFragmentDirections.actionNote(this)
                } else {
                    MainNavGraphDirections.actionViewNote(this, preferredName, circleId != null)
                }
            }
            else -> null
        }
    }

    /**
     * A note item never supplies a circle id or preferred name, so this path never loads a note
     * and shows goals and impressions through the note fragment's own action.
     */
    fun directionsToReference(noteItem: NoteItem): NavDirections? =
        directionsToReference(noteItem.getAsReference(), fromNote = true)

    /**
     * Passing the post's circleId means any GOAL or IMPRESSION post with a circle id triggers the
     * load before directions come back.
     */
    fun directionsToReference(post: Post, viewAsParent: Boolean = false): NavDirections? =
        directionsToReference(post.getAsReference(), post.circleId, post.preferredName, viewAsParent = viewAsParent)

    /**
     * runBlocking holds the calling thread until the suspending load finishes.
     */
    private fun noteLoad(circleId: Uuid, noteId: Uuid) {
        runBlocking { circleApi.noteLoad(circleId, noteId) }
    }

    /**
     * The properties are copied to locals so the null checks smart-cast. If any of reference,
     * refType or title is null, there is no reference; renditions is passed unchanged.
     */
    private fun NoteItem.getAsReference(): ItemReference? {
        val reference = this.reference
        val refType = this.refType
        val title = this.title
        return if (reference != null && refType != null && title != null)
            ItemReference(reference, refType.getAsType(), title, renditions)
        else
            null
    }

    /**
     * The when has no else, so it covers every RefType; no note type maps to TRACK or
     * ANNOUNCEMENT.
     */
    private fun NoteItem.RefType.getAsType(): ItemReference.Type {
        return when (this) {
            NoteItem.RefType.ACTIVITY_IDEA -> ItemReference.Type.ACTIVITY_IDEA
            NoteItem.RefType.ARTICLE -> ItemReference.Type.ARTICLE
            NoteItem.RefType.AUDIO -> ItemReference.Type.AUDIO
            NoteItem.RefType.GOAL_IDEA -> ItemReference.Type.GOAL_IDEA
            NoteItem.RefType.IMAGE -> ItemReference.Type.IMAGE
            NoteItem.RefType.VIDEO -> ItemReference.Type.VIDEO
            NoteItem.RefType.IMPRESSION -> ItemReference.Type.IMPRESSION
            NoteItem.RefType.GOAL -> ItemReference.Type.GOAL
            NoteItem.RefType.EVENT -> ItemReference.Type.EVENT
        }
    }

    /**
     * A post without shareId or shareType gives null, as does ShareType.IMAGE, while HQIMAGE maps
     * to the IMAGE type. Only TRACK carries the url as metadata and only ANNOUNCEMENT carries the
     * description as body.
     */
    private fun Post.getAsReference(): ItemReference? {
        val postId = shareId ?: return null
        val title = title.preferEmpty()
        return when (shareType ?: return null) {
            ShareType.IMAGE -> null
            ShareType.ARTICLE -> ItemReference(postId, ARTICLE, title, renditions.preferEmpty())
            ShareType.HQIMAGE -> ItemReference(postId, IMAGE, title, renditions.preferEmpty())
            ShareType.AUDIO -> ItemReference(postId, AUDIO, title, renditions.preferEmpty())
            ShareType.TRACK -> ItemReference(postId, TRACK, title, renditions.preferEmpty(), metadata = url)
            ShareType.VIDEO -> ItemReference(postId, VIDEO, title, renditions.preferEmpty())
            ShareType.GOAL_IDEA -> ItemReference(postId, GOAL_IDEA, title, renditions.preferEmpty())
            ShareType.ACTIVITY_IDEA -> ItemReference(postId, ACTIVITY_IDEA, title, renditions.preferEmpty())
            ShareType.ANNOUNCEMENT -> ItemReference(postId, ANNOUNCEMENT, title, renditions.preferEmpty(), body = description)
            ShareType.EVENT -> ItemReference(postId, EVENT, title, renditions.preferEmpty())
            ShareType.IMPRESSION -> ItemReference(postId, IMPRESSION, title, renditions.preferEmpty())
            ShareType.GOAL -> ItemReference(postId, GOAL, title, renditions.preferEmpty())
        }
    }
}
