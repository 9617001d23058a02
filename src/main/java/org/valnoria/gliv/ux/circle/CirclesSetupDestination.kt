/*
 * Supplies navigation destination content that shows CirclesSetupScreen.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.circle.setup.CirclesSetupScreen

/**
 * The back stack entry is ignored because this screen is called with no route arguments.
 */
internal val CirclesSetupDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CirclesSetupScreen()
}
