/*
 * Runs the state's drawerContentsAction in a new coroutine on the given scope each time it is
 * invoked.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchDrawerContents(
    private val scope: CoroutineScope,
    private val state: CircleFeedDrawerState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.drawerContentsAction()
        }
    }
}
