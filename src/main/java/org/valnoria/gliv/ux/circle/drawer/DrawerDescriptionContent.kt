/*
 * Renders DrawerDescription for a fixed drawer state each time this composable lambda is invoked.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable

internal class DrawerDescriptionContent(
    private val state: CircleFeedDrawerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerDescription(state)
    }
}
