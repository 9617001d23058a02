/*
 * Maps note items and references to navigation routes, and keeps a shared in-memory map that
 * routes can read objects from by id. noteItemView dispatches on note type. References go through
 * NoteItem.referenceView, which converts the note's RefType to ItemReference.Type. That then
 * reaches the general referenceView, which picks a route by reference type. For goals, impressions
 * and reflections, the route also depends on the caller's origin and circle. Some routes are given
 * this helper itself.
 */
package org.valnoria.gliv.ui.util

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.discover.announce.AnnouncementRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * As a singleton, every holder of NavHelper shares one deepLinkData map.
 */
@Singleton
class NavHelper @Inject constructor() {
    /**
     * Keys are held strongly: a route keeps its data id only until it is navigated to (the entry's
     * argument is another string), so weak keys let the data go before the screen read it.
     */
    val deepLinkData = HashMap<String, Any?>()

    /**
     * A repeated dataId overwrites the earlier value. A stored null cannot be told apart from a
     * missing key in getData.
     */
    fun setData(value: Any?, dataId: String) {
        deepLinkData[dataId] = value
    }

    /**
     * The cast is unchecked, so a wrong T fails only when the caller uses the value. Reading does
     * not remove the entry.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String): T? = deepLinkData[key] as T?

    fun noteItemView(noteItem: NoteItem)= with(noteItem) {
        // Note types other than these three give no route.
        when (type) {
            NoteItem.Type.REFERENCE -> referenceView()

            // An image note without renditions gives null.
            NoteItem.Type.IMAGE -> renditions?.let {
                MediaImageViewRoute(this@NavHelper, it)
            }

            NoteItem.Type.REMINDER -> ReminderDetailRoute(id)

            else -> null
        }
    }

    /**
     * The post's circle id and preferred name are passed along. A goal, impression or reflection
     * post then opens its detail view in that circle, or its editor when circleId is null.
     */
    fun referenceView(post: Post, fromNotifications: Boolean = false) =
        referenceView(post.asReference, post.circleId, post.preferredName, fromNotifications = fromNotifications)

    fun NoteItem.referenceView(): NavigationRoute? {
        val reference = this.reference
        val refType = this.refType
        val refTitle = this.displayTitle
        // The reference, its type and a display title must all be present. Otherwise ref is null
        // and no route is built.
        val itemRef = if (reference != null && refType != null && refTitle != null) {
            ItemReference(
                itemId = reference,
                type = when (refType) {
                    NoteItem.RefType.ACTIVITY_IDEA -> ItemReference.Type.ACTIVITY_IDEA
                    NoteItem.RefType.ARTICLE -> ItemReference.Type.ARTICLE
                    NoteItem.RefType.AUDIO -> ItemReference.Type.AUDIO
                    NoteItem.RefType.GOAL_IDEA -> ItemReference.Type.GOAL_IDEA
                    NoteItem.RefType.IMAGE -> ItemReference.Type.IMAGE
                    NoteItem.RefType.VIDEO -> ItemReference.Type.VIDEO
                    NoteItem.RefType.EVENT -> ItemReference.Type.EVENT
                    NoteItem.RefType.IMPRESSION -> ItemReference.Type.IMPRESSION
                    NoteItem.RefType.GOAL -> ItemReference.Type.GOAL
                    NoteItem.RefType.REFLECTION -> ItemReference.Type.REFLECTION
                },
                title = refTitle.preferEmpty(),
                renditions = this.renditions
            )
        } else { null }
        // fromDiscover = true makes goal, impression and reflection notes open read-only detail
        // without a circle, never an editor.
        return referenceView(
            ref = itemRef,
            fromDiscover = true
        )
    }

    fun referenceView(
        ref: ItemReference?,
        circleId: Uuid? = null,
        circleName: String? = null,
        fromDiscover: Boolean = false,
        fromNotifications: Boolean = false
    ): NavigationRoute? {
        return when {
            ref == null -> {
                null
            }

            ref.type == ItemReference.Type.ACTIVITY_IDEA || ref.type == ItemReference.Type.GOAL_IDEA -> {
                DiscoverContentRoute(this, reference = ref)
            }

            // TRACK has no NoteItem.RefType counterpart above, so it reaches this branch only
            // through post references.
            ref.type == ItemReference.Type.ARTICLE || ref.type == ItemReference.Type.AUDIO || ref.type == ItemReference.Type.TRACK || ref.type == ItemReference.Type.IMAGE || ref.type == ItemReference.Type.VIDEO -> {
                DiscoverContentRoute(this, reference = ref)
            }

            ref.type == ItemReference.Type.ANNOUNCEMENT -> {
                AnnouncementRoute(
                    ref.itemId,
                    ref,
                    this
                )
            }

            // Events ignore the circle and origin flags.
            ref.type == ItemReference.Type.EVENT -> {
                EventDetailRoute(
                    eventId = ref.itemId.getUuid()
                )
            }

            ref.type == ItemReference.Type.GOAL -> {
                val uuid = ref.itemId.getUuid()
                // The order of checks sets precedence: discover origin beats a circle id. With
                // neither, the item opens in its editor. For example, a goal with circleId X and
                // fromDiscover false opens GoalDetailRoute(uuid, X, name).
                when {
                    fromDiscover -> GoalDetailRoute(uuid)
                    circleId == null -> GoalEditRoute(noteId = uuid)
                    else -> GoalDetailRoute(uuid, circleId, circleName)
                }
            }

            ref.type == ItemReference.Type.IMPRESSION -> {
                val uuid = ref.itemId.getUuid()
                when {
                    fromDiscover -> ThoughtDetailRoute(uuid, null, null)
                    circleId == null -> ThoughtEditRoute(uuid)
                    else -> ThoughtDetailRoute(uuid, circleId, circleName)
                }
            }

            ref.type == ItemReference.Type.REFLECTION -> {
                val uuid = ref.itemId.getUuid()
                when {
                    fromDiscover -> ReflectionDetailRoute(uuid, null, null)
                    circleId == null -> ReflectionEditRoute(noteId = uuid)
                    else -> ReflectionDetailRoute(uuid, circleId, circleName)
                }
            }

            else -> {
                // Any reference type not matched above gives no route.
                null
            }
        }
    }
}
