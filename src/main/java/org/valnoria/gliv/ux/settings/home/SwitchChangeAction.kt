/*
 * Stable Boolean callback that records a switch's new value in a shared MutableState and then
 * reports it to onChange.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberSwitchChangeAction(state: MutableState<Boolean>, onChange: (Boolean) -> Unit): SwitchChange {
    return SwitchChangeAction(
        state = state,
        onChange = onChange,
    )
}

@Stable
fun interface SwitchChange : (Boolean) -> Unit
private class SwitchChangeAction(
    private val state: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit,
) : SwitchChange {
    override fun invoke(checked: Boolean) {
        // The state is written before onChange runs, so a listener that reads the state sees the
        // new value. Passing true stores true and then calls onChange(true).
        state.value = checked
        onChange(checked)
    }
}
