/*
 * Menu item action that hides the overflow menu by setting menuExpanded to false, and only then
 * runs the add-to-calendar callback.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

class EventDetailCalendarMenuAction(
    onCalenderAdd: () -> Unit,
    menuExpanded: MutableState<Boolean>
) : Function0<Unit> {
    val onCalenderAdd: () -> Unit = onCalenderAdd
    val menuExpanded: MutableState<Boolean> = menuExpanded

    override fun invoke() {
        menuExpanded.value = false
        onCalenderAdd.invoke()
    }
}
