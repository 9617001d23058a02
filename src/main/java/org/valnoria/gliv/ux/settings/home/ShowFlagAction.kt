/*
 * A callback that writes true into the held Boolean state when it is called.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

internal class ShowFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
