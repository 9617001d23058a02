/*
 * Renders the CircleTabs overload that takes state, with the empty Modifier companion passed by
 * named argument on every invocation.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CircleTabsStateCopyContent(private val state: CircleHomeState) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleTabs(state = state, modifier = Modifier)
    }
}
