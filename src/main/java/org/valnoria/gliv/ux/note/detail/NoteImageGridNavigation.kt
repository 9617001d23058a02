/*
 * Builds a click handler that opens the media image grid for the given note items.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridRoute

/**
 * With a null navigator the lambda does nothing.
 */
private fun NoteImageGridNavigation(
    navigator: Navigator?,
    items: List<NoteItem>,
    canDelete: Boolean
): () -> Unit = {
    navigator?.navigateSafely(MediaImageGridRoute(navigator.navHelper, items, canDelete))
}
