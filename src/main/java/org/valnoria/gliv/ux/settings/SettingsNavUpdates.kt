/*
 * Shows the updates destination by composing UpdatesScreen, with no route arguments decoded from
 * the back stack entry.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.update.UpdatesScreen

@Composable
fun AnimatedContentScope.SettingsNavUpdates(entry: NavBackStackEntry) {
    UpdatesScreen()
}
