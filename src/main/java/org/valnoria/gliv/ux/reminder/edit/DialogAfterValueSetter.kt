/*
 * Callback object that writes each string it receives into the given Compose state.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

class DialogAfterValueSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
