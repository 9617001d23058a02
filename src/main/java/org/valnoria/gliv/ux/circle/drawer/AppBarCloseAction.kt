/*
 * Serves as a no-argument callback that closes the feed drawer held in the given state.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AppBarCloseAction(
    private val scope: CoroutineScope,
    private val state: CircleFeedDrawerState
) : (() -> Unit) {
    override fun invoke() {
        // close() suspends, so it must run inside a launched coroutine.
        scope.launch { state.drawerState.close() }
    }
}
