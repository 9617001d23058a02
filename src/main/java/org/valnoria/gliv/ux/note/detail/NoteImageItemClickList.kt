/*
 * Does the same navigation as NoteImageItemClick but accepts any read-only List, opening the
 * viewer at the clicked item's position.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

class NoteImageItemClickList(
    private val navigator: Navigator?,
    private val noteImageItems: List<NoteItem>,
) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        // A null navigator means no navigation, and indexOf yields the first equal match, so an
        // item listed third gives 2 and an absent one gives -1.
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
