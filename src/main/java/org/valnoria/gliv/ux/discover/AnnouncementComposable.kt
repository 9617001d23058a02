/*
 * Destination content for a navigation graph: it ignores its back-stack entry and draws
 * AnnouncementScreen with no arguments.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.discover.announce.AnnouncementScreen

val AnnouncementComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AnnouncementScreen()
}
