/*
 * Holds a CircleHomeState and, when invoked in composition, draws CircleHomeDetail for it with a
 * plain Modifier.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CircleHomeDetailContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        // Uses CircleHomeDetail's default modifier.
        CircleHomeDetail(state, Modifier)
    }
}
