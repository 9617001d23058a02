package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

class CircleHomeDetailContent(private val state: CircleHomeState) {

    @Composable
    operator fun invoke() {
        // Passes null for the second argument of CircleHomeDetail.
        CircleHomeDetail(state, null)
    }
}
