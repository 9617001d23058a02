/*
 * Wraps AppBar as a stored composable lambda that is bound to one drawer state.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable

private class AppBarContent(
    private val state: CircleFeedDrawerState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppBar(state = state)
    }
}
