/*
 * A callback that sets the held Boolean state to false each time it is called.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
