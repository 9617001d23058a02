/*
 * Composable wrapper that draws AppBar from the held CircleHomeState.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

class CircleHomeAppBarContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        AppBar(state)
    }
}
