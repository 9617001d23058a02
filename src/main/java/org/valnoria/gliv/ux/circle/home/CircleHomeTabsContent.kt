package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

class CircleHomeTabsContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        // Passes null for the second argument of CircleTabs.
        CircleTabs(state, null)
    }
}
