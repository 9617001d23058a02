/*
 * Holds a CircleHomeState and, when invoked in composition, draws CircleTabs for it with a plain
 * Modifier.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CircleHomeTabsContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        // Uses CircleTabs' default modifier.
        CircleTabs(state, Modifier)
    }
}
