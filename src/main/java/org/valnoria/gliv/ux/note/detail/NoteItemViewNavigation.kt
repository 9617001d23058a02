/*
 * Builds a coroutine block that navigates to the view route for a note item.
 */
package org.valnoria.gliv.ux.note.detail

import kotlinx.coroutines.CoroutineScope
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.mobile.navigation.NavigationRoute

private fun NoteItemViewNavigation(
    navigator: Navigator?,
    reminder: NoteItem
): suspend CoroutineScope.() -> Unit = {
    if (navigator != null) {
        val route: NavigationRoute? = navigator.navHelper.noteItemView(reminder)
        // Nothing happens when the navigator is null or navHelper returns no route for the item.
        if (route != null) {
            navigator.navigateSafely(route)
        }
    }
}
