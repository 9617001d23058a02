/*
 * Closes the drawer held in the shared circle feed drawer state, so it must be called from a
 * coroutine.
 */
package org.valnoria.gliv.ux.circle.drawer

class CloseDrawerAction(
    private val state: CircleFeedDrawerState,
) {
    suspend operator fun invoke() {
        state.drawerState.close()
    }
}
