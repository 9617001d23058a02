/*
 * Opens the image viewer at the clicked item's position within the captured image list.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

class NoteImageItemClick(
    private val navigator: Navigator?,
    private val noteImageItems: ArrayList<NoteItem>,
) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        // With a null navigator the click does nothing, and indexOf returns the first equal
        // element's index, so an item listed third gives 2 and an unlisted one gives -1.
        navigator?.let {
            it.navigateSafely(
                MediaImageViewRoute(
                    it.navHelper,
                    MediaImageViewRoute.NoteItems(
                        noteImageItems,
                        noteImageItems.indexOf(item)
                    ),
                    false
                )
            )
        }
    }
}
