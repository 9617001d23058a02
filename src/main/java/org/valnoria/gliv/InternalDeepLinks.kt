/*
 * Builds in-app navigation URIs under one custom scheme for circle, discover, event, goal,
 * thought, reflection, step, reminder, image and profile screens. Most builders only put ids and
 * flags into the path or query. Several first store an object with navApi.setData and put its key
 * in the link, as referenceId, noteItemId or dataId, so the receiving screen looks the object up
 * rather than parsing it. The referenceView and noteItem methods pick one of the simpler builders
 * from an item's type. For goal, thought and reflection items tied to a circle, they first suspend
 * on circleApi.noteLoad. Building some links therefore has side effects even if the link is never
 * opened.
 */
package org.valnoria.gliv

import android.net.Uri
import androidx.core.net.toUri
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.model.data.DeepLinkData
import org.valnoria.gliv.model.data.EntryOrigin
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ux.circle.home.CircleMode
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin

/**
 * Singleton, so every caller shares the same navApi store. discoverArticle and
 * discoverAnnouncement key their stored entry by the reference's itemId, so building a second link
 * for the same item replaces the earlier entry.
 */
@Singleton
class InternalDeepLinks @Inject constructor(
    private val circleApi: CircleApi,
    private val navApi: NavApi,
) {

    fun circleFeed(
        circleId: Uuid,
        mode: CircleMode = CircleMode.TOP,
        redirect: Uri? = null,
        threadId: Uuid? = null,
        userId: Uuid? = null,
    ): Uri {
        // The builder is kept in a variable so the optional parameters can be added one by one.
        // The path's last segment is mode's toString(), and each optional value becomes a query
        // parameter only when non-null.
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("circles")
            .path("feed/${circleId}/$mode")
        if (redirect != null) {
            // appendQueryParameter encodes the nested URI, so its own ? and & characters stay
            // inside this one parameter's value and don't split this link's query.
            uri.appendQueryParameter("redirect", redirect.toString())
        }
        if (threadId != null) {
            uri.appendQueryParameter("threadId", threadId.toString())
        }
        if (userId != null) {
            uri.appendQueryParameter("userId", userId.toString())
        }
        return uri.build()
    }

    fun circleMemberProfile(userId: Uuid): Uri {
        // Built by string template and parsed with toUri, so the id's toString() goes into the
        // path without escaping; the same holds for every other template-built link here.
        return "$SCHEME://circles/member/$userId".toUri()
    }

    fun circleMemberRemove(circleId: Uuid): Uri {
        // Uses the "flex" authority rather than "circles", giving flex/remove/<circleId>.
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("flex")
            .path("remove")
            .appendPath(circleId.toString())
            .build()
    }

    fun circlePost(circleId: Uuid, postId: Uuid): Uri {
        return "$SCHEME://circles/post/details/$circleId/$postId".toUri()
    }

    fun discoverAnnouncement(announcementId: Uuid, reference: ItemReference): Uri {
        // The reference is stored under its itemId, and that same itemId is the last path segment,
        // so the announcement screen can fetch the reference with it.
        navApi.setData(reference.itemId, reference)
        return "$SCHEME://announcement/$announcementId/${reference.itemId}".toUri()
    }

    fun discoverArticle(itemReference: ItemReference, isReadOnly: Boolean): Uri {
        val referenceId = itemReference.itemId
        // The store key and the referenceId query value are the same string, which is what lets
        // the receiver find the stored reference.
        navApi.setData(referenceId, itemReference)
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("discover")
            .path("swim")
            .appendQueryParameter("referenceId", referenceId)
            .appendQueryParameter("isReadOnly", isReadOnly.toString()).build()
    }

    /**
     * Same link shape as the overload above, but nothing is stored here, so the link carries only
     * the given id and the read-only flag.
     */
    fun discoverArticle(refId: String, isReadOnly: Boolean): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("discover")
            .path("swim")
            .appendQueryParameter("referenceId", refId)
            .appendQueryParameter("isReadOnly", isReadOnly.toString()).build()
    }

    fun discoverHome(eventIdeas: Boolean? = null): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("discover")
            .path("home").also { uri ->
                if (eventIdeas != null) {
                    // Added only when non-null, so false is still written as "false" and only null
                    // leaves the parameter out.
                    uri.appendQueryParameter("eventIdeas", eventIdeas.toString())
                }
            }.build()
    }

    /**
     * Unlike the other builders, this one adds its path with appendPath and puts origin's
     * toString() in the query, giving profile/preferences?origin=...
     */
    fun discoverPreferences(origin: PreferencesOrigin? = null): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("profile")
            .appendPath("preferences")
            .also { uri ->
                if (origin != null) {
                    uri.appendQueryParameter("origin", origin.toString())
                }
            }.build()
    }

    fun eventCreate(): Uri {
        return "$SCHEME://event/edit".toUri()
    }

    fun eventAdopt(action: DtoAction): Uri {
        // The action is wrapped so it can be stored and passed through the dataId key instead of
        // being serialised into the link.
        val deepLinkData = DeepLinkData(
            action = action,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("event")
            .path("edit")
        // Data is stored and dataId added only when hasData() is true. Otherwise the result is a
        // plain event/edit link, the same one eventCreate builds.
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun eventEdit(eventId: Uuid): Uri {
        return "$SCHEME://event/edit?eventId=$eventId".toUri()
    }

    fun eventRsvp(eventId: Uuid): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("event")
            .path("rsvps/$eventId")
            .build()
    }

    /**
     * All three flags are always written, so the receiver never sees one missing; canEdit is
     * "false" unless the caller asks otherwise.
     */
    fun eventView(eventId: Uuid, viewAsParent: Boolean, canEdit: Boolean = false): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("event")
            .path("view")
            .appendQueryParameter("eventId", eventId.toString())
            .appendQueryParameter("viewAsParent", viewAsParent.toString())
            .appendQueryParameter("canEdit", canEdit.toString())
            .build()
    }

    fun goalAdopt(reference: ItemReference, action: DtoAction): Uri {
        // Same store-and-key pattern as eventAdopt, carrying the reference as well as the action.
        val deepLinkData = DeepLinkData(
            reference = reference,
            action = action,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("goal")
            .appendPath("edit")
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun goalCreate(reference: ItemReference? = null): Uri {
        val deepLinkData = DeepLinkData(
            reference = reference,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("goal")
            .appendPath("edit")
        // origin=DISCOVER is added only when a reference is given. When both parameters are
        // present, origin comes before dataId in the query.
        if (reference != null) {
            uri.appendQueryParameter("origin", EntryOrigin.DISCOVER.name)
        }
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun goalEdit(noteId: Uuid): Uri {
        return "$SCHEME://goal/edit?noteId=$noteId".toUri()
    }

    fun goalsHome(redirect: Uri? = null): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("goal")
            .path("home")
            .also { uri ->
                if (redirect != null) {
                    uri.appendQueryParameter("redirect", redirect.toString())
                }
            }
            .build()
    }

    /**
     * ownerName is optional but summary is always written, e.g.
     * goal/detail/<noteId>?ownerName=Ann&summary=false, or goal/detail/<noteId>?summary=true when
     * opened from a note.
     */
    fun goalView(noteId: Uuid, ownerName: String? = null, summary: Boolean = false): Uri {
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("goal")
            .path("detail/$noteId")
        if (ownerName != null) {
            uri.appendQueryParameter("ownerName", ownerName)
        }
        uri.appendQueryParameter("summary", summary.toString())
        return uri.build()
    }

    fun imageEdit(noteItem: NoteItem, isReadOnly: Boolean = true): Uri {
        val noteItemId = noteItem.id.toString()
        // The whole NoteItem is stored under its own id string, which is also the noteItemId query
        // value. isReadOnly defaults to true; noteItemEdit passes false.
        navApi.setData(noteItemId, noteItem)
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("photo")
            .path("edit")
            .appendQueryParameter("noteItemId", noteItemId)
            .appendQueryParameter("isReadOnly", isReadOnly.toString())
            .build()
    }

    fun imageView(renditions: String? = null): Uri {
        val deepLinkData = DeepLinkData(
            renditions = renditions,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("discover")
            .path("image")
        // With no renditions the link is just discover/image with no dataId, since nothing is
        // stored.
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    /**
     * Passes the circle and post ids directly in the query and stores nothing.
     */
    fun imageView(circleId: String, postId: String): Uri {
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("discover")
            .path("image")
        uri.appendQueryParameter("circleId", circleId)
        uri.appendQueryParameter("postId", postId)
        return uri.build()
    }

    /**
     * Adding and editing a reminder share reminder/edit. The query key tells the screen which one:
     * noteId for the note that gets a new reminder, noteItemId (next method) for an existing
     * reminder item.
     */
    fun reminderAdd(noteId: Uuid): Uri {
        return "$SCHEME://reminder/edit?noteId=$noteId".toUri()
    }

    fun reminderEdit(noteItemId: Uuid): Uri {
        return "$SCHEME://reminder/edit?noteItemId=$noteItemId".toUri()
    }

    fun reminderView(noteItemId: Uuid): Uri {
        return "$SCHEME://reminder/detail/$noteItemId".toUri()
    }

    /**
     * Returns null for a null reference and for any type not listed in the when. The non-null
     * results come only from the public builders below.
     */
    private suspend fun referenceView(
        reference: ItemReference?,
        circleId: Uuid? = null,
        preferredName: String? = null,
        fromNote: Boolean = false,
        viewAsParent: Boolean = false,
    ): Uri? {
        reference ?: return null
        return when (reference.type) {
            // Every discover-content type goes to the same article screen, always read-only.
            ItemReference.Type.ACTIVITY_IDEA,
            ItemReference.Type.GOAL_IDEA,
            ItemReference.Type.ARTICLE,
            ItemReference.Type.AUDIO,
            ItemReference.Type.TRACK,
            ItemReference.Type.IMAGE,
            ItemReference.Type.VIDEO -> discoverArticle(
                reference,
                true
            )

            ItemReference.Type.ANNOUNCEMENT -> discoverAnnouncement(reference.itemId.uuid, reference)
            // Events opened from a reference never allow editing; only viewAsParent is passed
            // through.
            ItemReference.Type.EVENT -> eventView(reference.itemId.uuid, viewAsParent, canEdit = false)
            // With a circle, noteLoad is awaited before the link is returned. fromNote gives a
            // summary view with no owner. Otherwise no circle means the caller's own goal, so the
            // edit screen opens, and a circle gives a view with the poster's name. Example: a Post
            // in circle C for goal N loads (C, N) and returns
            // goal/detail/N?ownerName=<preferredName>&summary=false.
            ItemReference.Type.GOAL -> {
                reference.itemId.uuid.also { noteId ->
                    if (circleId != null) {
                        noteLoad(circleId, noteId)
                    }
                }.let { noteId ->
                    if (fromNote) {
                        goalView(noteId, null, true)
                    } else {
                        if (circleId == null) {
                            goalEdit(noteId)
                        } else {
                            goalView(noteId, preferredName, false)
                        }
                    }
                }
            }

            ItemReference.Type.THOUGHT -> {
                // Same choice as the goal branch, but the thought view has no summary flag.
                reference.itemId.uuid.also { noteId ->
                    if (circleId != null) {
                        noteLoad(circleId, noteId)
                    }
                }.let { noteId ->
                    if (fromNote) {
                        thoughtView(noteId, null)
                    } else {
                        if (circleId == null) {
                            thoughtEdit(noteId)
                        } else {
                            thoughtView(noteId, preferredName)
                        }
                    }
                }
            }

            ItemReference.Type.REFLECTION -> {
                // Same choice as the goal branch, using the reflection screens.
                reference.itemId.uuid.also { noteId ->
                    if (circleId != null) {
                        noteLoad(circleId, noteId)
                    }
                }.let { noteId ->
                    if (fromNote) {
                        reflectionView(noteId, null)
                    } else {
                        if (circleId == null) {
                            reflectionEdit(noteId)
                        } else {
                            reflectionView(noteId, preferredName)
                        }
                    }
                }
            }

            else -> null
        }
    }

    private suspend fun noteLoad(circleId: Uuid, noteId: Uuid) {
        circleApi.noteLoad(circleId, noteId)
    }

    /**
     * Picks the editable screen for an item. Images open with isReadOnly=false, references take
     * the fromNote path, and circle, step and unknown items return null.
     */
    suspend fun noteItemEdit(noteItem: NoteItem): Uri? {
        return when (noteItem.type) {
            NoteItem.Type.IMAGE -> imageEdit(noteItem, false)
            NoteItem.Type.REFERENCE -> referenceView(noteItem)
            NoteItem.Type.REMINDER -> reminderEdit(noteItem.id)
            NoteItem.Type.CIRCLES, NoteItem.Type.UNKNOWN, NoteItem.Type.STEP -> null
        }
    }

    /**
     * Counterpart of noteItemEdit for viewing: images go to the stored-renditions image view and
     * reminders to their detail screen.
     */
    suspend fun noteItemView(item: NoteItem): Uri? {
        return when (item.type) {
            NoteItem.Type.IMAGE -> imageView(item.renditions)
            NoteItem.Type.REFERENCE -> referenceView(item)
            NoteItem.Type.REMINDER -> reminderView(item.id)
            NoteItem.Type.CIRCLES, NoteItem.Type.UNKNOWN, NoteItem.Type.STEP -> null
        }
    }

    private suspend fun referenceView(noteItem: NoteItem): Uri? {
        // No circleId is passed, so no note load happens, and fromNote=true makes goal, thought
        // and reflection items always give view links without an owner name.
        return referenceView(noteItem.asReference, fromNote = true)
    }

    suspend fun referenceView(post: Post, viewAsParent: Boolean = false): Uri? {
        // Passes the post's circle and preferred name, so goal, thought and reflection posts load
        // their note first and show the poster's name; fromNote keeps its default false.
        return referenceView(
            reference = post.asReference,
            circleId = post.circleId,
            preferredName = post.preferredName,
            viewAsParent = viewAsParent,
        )
    }

    /**
     * Creating and editing a reflection share reflection/edit. The query key is goalId for a new
     * one linked to a goal and noteId for an existing one.
     */
    fun reflectionCreate(goalId: Uuid): Uri {
        return "$SCHEME://reflection/edit?goalId=$goalId".toUri()
    }

    fun reflectionEdit(noteId: Uuid): Uri {
        return "$SCHEME://reflection/edit?noteId=$noteId".toUri()
    }

    fun reflectionView(noteId: Uuid, ownerName: String? = null): Uri {
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("reflection")
            .path("detail/$noteId")
        if (ownerName != null) {
            uri.appendQueryParameter("ownerName", ownerName)
        }
        return uri.build()
    }

    fun stepCreate(reference: ItemReference): Uri {
        val deepLinkData = DeepLinkData(
            reference = reference,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("step")
            .appendPath("edit")
        // goalId is the reference's raw itemId string, written before dataId; the whole reference
        // may also be stored under dataId.
        uri.appendQueryParameter("goalId", reference.itemId)
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun stepEdit(stepId: Uuid): Uri {
        return "$SCHEME://step/edit?noteId=$stepId".toUri()
    }

    /**
     * Same step/detail/<noteId> path as stepDetailView; only the query differs, an optional
     * ownerName here against a required goalId there.
     */
    fun stepView(noteId: Uuid, ownerName: String? = null): Uri {
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("step")
            .path("detail/$noteId")
        if (ownerName != null) {
            uri.appendQueryParameter("ownerName", ownerName)
        }
        return uri.build()
    }

    fun stepDetailView(noteId: Uuid, goalId: Uuid): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("step")
            .path("detail/$noteId")
            .also { uri ->
                uri.appendQueryParameter("goalId", goalId.toString())
            }
            .build()
    }

    fun thoughtAdopt(reference: ItemReference, action: DtoAction): Uri {
        // Same store-and-key pattern as goalAdopt, on the thought editor.
        val deepLinkData = DeepLinkData(
            reference = reference,
            action = action,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("thought")
            .appendPath("edit")
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun thoughtCreate(reference: ItemReference? = null): Uri {
        // Worked out before building so origin=DISCOVER appears only for a referenced thought,
        // matching goalCreate.
        val entryOrigin = if (reference != null) EntryOrigin.DISCOVER.name else null
        val deepLinkData = DeepLinkData(
            reference = reference,
        )
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("thought")
            .appendPath("edit")
        if (entryOrigin != null) {
            uri.appendQueryParameter("origin", entryOrigin)
        }
        if (deepLinkData.hasData()) {
            navApi.setData(deepLinkData.id.toString(), deepLinkData)
            uri.appendQueryParameter(DATA_ID, deepLinkData.id.toString())
        }
        return uri.build()
    }

    fun thoughtEdit(noteId: Uuid): Uri {
        return "$SCHEME://thought/edit?noteId=$noteId".toUri()
    }

    fun thoughtView(noteId: Uuid, ownerName: String? = null): Uri {
        val uri = Uri.Builder()
            .scheme(SCHEME)
            .authority("thought")
            .path("detail/$noteId")
        if (ownerName != null) {
            uri.appendQueryParameter("ownerName", ownerName)
        }
        return uri.build()
    }

    fun thoughtsHome(redirect: Uri? = null): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority("thought")
            .path("home")
            .also { uri ->
                if (redirect != null) {
                    // The nested redirect URI is encoded into one query value, as in circleFeed
                    // and goalsHome.
                    uri.appendQueryParameter("redirect", redirect.toString())
                }
            }.build()
    }

    fun circlesHome(): Uri {
        return "$SCHEME://circles/home".toUri()
    }

    fun mrnAdd(): Uri {
        return "$SCHEME://mrn/add".toUri()
    }

    fun profileHome(): Uri {
        return "$SCHEME://profile/home".toUri()
    }

    companion object {
        /**
         * Public so receiving screens read the stored-data key under the same query name the adopt
         * and create builders write.
         */
        const val DATA_ID = "dataId"

        /**
         * Every link built here shares this scheme.
         */
        private const val SCHEME = "gospelliving"
    }
}
