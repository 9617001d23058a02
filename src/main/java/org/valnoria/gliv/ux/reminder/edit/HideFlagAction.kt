/*
 * Sets the held Boolean state to false on each invoke.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

class HideFlagAction(val state: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}
