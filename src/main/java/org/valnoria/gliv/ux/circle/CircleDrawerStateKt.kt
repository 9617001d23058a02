/*
 * Builds the remembered CircleDrawerState for the current window size, so exactly one of its two
 * backings is set and the other is left null.
 */
@file:JvmName("CircleDrawerStateKt")

package org.valnoria.gliv.ux.circle

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize

@Composable
fun rememberCircleDrawerState(
    analytics: Analytics,
): CircleDrawerState {
    val windowSize = calculateWindowSize()
    // Large windows track the drawer with a plain flag; smaller ones use a modal drawer state
    val drawerOpen = if (windowSize == WindowSize.Large) remember { mutableStateOf(false) } else null
    val drawerState = if (windowSize == WindowSize.Large) null else rememberDrawerState(DrawerValue.Closed)

    // Keyed only on windowSize, so moving between large and smaller sizes builds a new wrapper
    // around the newly chosen backing, while a change of analytics alone keeps the old wrapper.
    return remember(windowSize) {
        CircleDrawerState(
            analytics = analytics,
            drawerOpen = drawerOpen,
            drawerState = drawerState,
        )
    }
}
