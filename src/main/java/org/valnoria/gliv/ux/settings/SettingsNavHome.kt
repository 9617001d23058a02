/*
 * Shows the settings home destination through SettingsHomeScreen, called from a navigation
 * destination whose content supplies AnimatedContentScope.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.home.SettingsHomeScreen

@Composable
fun AnimatedContentScope.SettingsNavHome(entry: NavBackStackEntry) {
    SettingsHomeScreen()
}
