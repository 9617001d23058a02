/*
 * Renders the CircleTabs overload that takes a CircleHomeState, and passes it the Modifier
 * supplied by the caller on every invocation.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CircleTabsModifiedContent(
    private val state: CircleHomeState,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleTabs(state = state, modifier = modifier)
    }
}
