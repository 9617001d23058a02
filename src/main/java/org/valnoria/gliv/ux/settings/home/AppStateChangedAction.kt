/*
 * Adapts a plain Boolean callback to the stable AppStateChanged type; invoking it passes the value
 * on to onChange unchanged.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Composable
@ReadOnlyComposable
fun rememberAppStateChangedAction(onChange: (Boolean) -> Unit): AppStateChanged {
    return AppStateChangedAction(
        onChange = onChange,
    )
}

@Stable
fun interface AppStateChanged : (Boolean) -> Unit
private class AppStateChangedAction(
    private val onChange: (Boolean) -> Unit,
) : AppStateChanged {
    override fun invoke(value: Boolean) {
        onChange(value)
    }
}
