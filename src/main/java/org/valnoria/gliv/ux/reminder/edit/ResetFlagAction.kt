/*
 * A boolean callback that resets the flag to false whatever value it is given.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

private class ResetFlagAction(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = false
    }
}
