/*
 * Holds panel scaffold composable lambdas as top-level values, created once and shared: an overlay
 * for animated visibility and two empty slot contents.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

// Translucent overlay that swallows clicks while visible
val panelScaffoldVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clickable { }
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.8f), shape = RectangleShape)
            .fillMaxSize()
    )
}

/**
 * Renders nothing, for slots that need a composable but show no content.
 */
val panelScaffoldEmptyContent: @Composable () -> Unit = {}

/**
 * Also empty, but a separate value from the one above.
 */
val panelScaffoldSecondContent: @Composable () -> Unit = {}
