/*
 * Wraps DrawerContents as a composable lambda that is bound to one CircleFeedDrawerState.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable

private class DrawerContentsContent(private val state: CircleFeedDrawerState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerContents(state = state)
    }
}
