package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CircleHomeListContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        // Fills the available height so the list scrolls within its pane.
        CircleHomeList(state, Modifier.fillMaxHeight())
    }
}
