/*
 * Renders the CircleTabs overload that takes state, using the empty Modifier companion so that no
 * extra modifiers are applied.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CircleTabsStateContent(private val state: CircleHomeState) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleTabs(state, Modifier)
    }
}
