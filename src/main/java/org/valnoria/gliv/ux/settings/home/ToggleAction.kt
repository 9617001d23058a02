/*
 * Stable no-argument callback that flips a shared Boolean MutableState and reports the resulting
 * value to onChange.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberToggleAction(state: MutableState<Boolean>, onChange: (Boolean) -> Unit): Toggle {
    return ToggleAction(
        state = state,
        onChange = onChange,
    )
}

@Stable
fun interface Toggle : () -> Unit
private class ToggleAction(
    private val state: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit,
) : Toggle {
    override fun invoke() {
        // The value is read back after the flip, so onChange gets the new value. Starting from
        // false, the state becomes true and onChange(true) is called.
        state.value = !state.value
        onChange(state.value)
    }
}
