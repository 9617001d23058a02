/*
 * Navigation content for the activity ideas destination, rendering ActivityIdeasScreen.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.event.ideas.ActivityIdeasScreen

/**
 * The entry is ignored because the screen reads no route arguments.
 */
internal val ActivityIdeasNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    ActivityIdeasScreen()
}
