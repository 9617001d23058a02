/*
 * Click callback that shows the reminder popup by setting its shared flag to true.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

private class ShowReminderPopupAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }

}
