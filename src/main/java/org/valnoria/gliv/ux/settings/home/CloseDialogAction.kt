/*
 * A callback that writes false into the held Boolean state when it is invoked.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
