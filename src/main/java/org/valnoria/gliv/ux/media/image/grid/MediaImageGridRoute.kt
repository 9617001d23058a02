/*
 * Navigation route for the image grid: only dataId and canDelete are serialized, while the second
 * constructor hands the note items to NavHelper, keyed by the dataId it creates.
 */
package org.valnoria.gliv.ux.media.image.grid

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MediaImageGridRoute(
  val dataId: Uuid,
  val canDelete: Boolean = false,
) : NavigationRoute {
  constructor(
    navHelper: NavHelper,
    noteItems: List<NoteItem>,
    canDelete: Boolean,
  ) : this(
    dataId = Uuid(),
    canDelete = canDelete,
  ) {
    navHelper.setData(noteItems, dataId.uuid)
  }
}
