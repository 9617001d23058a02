/*
 * Stable no-argument callback that clears a shared Boolean MutableState, for example to dismiss
 * something driven by that flag.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberSetFlagFalseAction(state: MutableState<Boolean>): SetFlagFalse {
    return SetFlagFalseAction(
        state = state,
    )
}

@Stable
fun interface SetFlagFalse : () -> Unit
private class SetFlagFalseAction(
    private val state: MutableState<Boolean>,
) : SetFlagFalse {
    override fun invoke() {
        // The write is unconditional, so invoking it when the flag is already false changes
        // nothing. A change from true notifies the state's readers.
        state.value = false
    }
}
