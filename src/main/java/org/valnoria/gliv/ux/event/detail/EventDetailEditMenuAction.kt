/*
 * Menu item action that closes the overflow menu and, when a navigator exists, goes to the edit
 * route for this event's id.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.edit.EventEditRoute

class EventDetailEditMenuAction(
    navigator: Navigator?,
    eventId: String,
    menuExpanded: MutableState<Boolean>
) : Function0<Unit> {
    val navigator: Navigator? = navigator
    val eventId: String = eventId
    val menuExpanded: MutableState<Boolean> = menuExpanded

    override fun invoke() {
        menuExpanded.value = false
        // A null navigator still leaves the menu closed but navigates nowhere.
        if (navigator != null) {
            navigator.navigateSafely(EventEditRoute(Uuid(eventId)))
        }
    }
}
