/*
 * Opens the screen that matches a tapped note item's type, and does nothing when no navigator is
 * given.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.NoteItemType
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.mobile.navigation.NavigationRoute

class NoteItemClickAction(private val navigator: Navigator?, private val item: NoteItem) {

    suspend operator fun invoke() =
        navigator?.let {
            val navHelper = navigator.navHelper
            // Content, painting and sound items map to no route, so tapping them does not
            // navigate.
            val navigationRoute: NavigationRoute? = when (item.type) {
                NoteItemType.CONTENT -> null
                NoteItemType.PHOTO -> {
                    // The photo data is stored in the nav helper under the item's id before the
                    // route is returned, so the viewer can look it up by that same id.
                    val route = MediaImageViewRoute(id = item.id, isNoteItem = true)
                    // Hands the note item to the image viewer
                    navHelper.setData(item, item.id)
                    route
                }
                NoteItemType.REFERENCE -> navHelper.referenceView(item)
                NoteItemType.REMINDER -> ReminderEditRoute(navHelper, item)
                NoteItemType.PAINTING -> null
                NoteItemType.SOUND -> null
            }
            if (navigationRoute != null) navigator.navigateSafely(navigationRoute)
        }
}
