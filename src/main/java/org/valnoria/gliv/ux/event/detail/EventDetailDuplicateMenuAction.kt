/*
 * Menu item action that hides the overflow menu by setting menuExpanded to false before it runs
 * the duplicate-event callback.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

class EventDetailDuplicateMenuAction(
    onDuplicateEvent: () -> Unit,
    menuExpanded: MutableState<Boolean>
) : Function0<Unit> {
    val onDuplicateEvent: () -> Unit = onDuplicateEvent
    val menuExpanded: MutableState<Boolean> = menuExpanded

    override fun invoke() {
        menuExpanded.value = false
        onDuplicateEvent.invoke()
    }
}
