/*
 * Describes a serializable navigation destination for the media image viewer. The secondary
 * constructors hand a larger payload to NavHelper under dataId, so only that key travels in the
 * route itself.
 */
package org.valnoria.gliv.ux.media.image.view

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MediaImageViewRoute(
    val canDelete: Boolean = false,
    val circleId: Uuid? = null,
    val dataId: String? = null,
    val postId: Uuid? = null,
    val url: String? = null
) : NavigationRoute {
    /**
     * Uses the first note's id as the storage key; an empty items list makes first() throw before
     * anything is stored.
     */
    constructor(navHelper: NavHelper, items: NoteItems, canDelete: Boolean) : this(
        dataId = items.items.first().noteId.uuid,
        canDelete = canDelete
    ) {
        navHelper.setData(items, requireNotNull(this@MediaImageViewRoute.dataId))
    }

    constructor(navHelper: NavHelper, renditions: String) : this(
        dataId = Uuid.toString()
    ) {
        navHelper.setData(renditions, requireNotNull(this@MediaImageViewRoute.dataId))
    }

    @Serializable
    class NoteItems(
        val items: List<NoteItem>,
        val startAt: Int
    )
}
