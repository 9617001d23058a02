/*
 * Shows the update pager destination by composing UpdatePagerScreen inside the navigation host's
 * animated content scope.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.update.UpdatePagerScreen

@Composable
fun AnimatedContentScope.SettingsNavUpdatePager(entry: NavBackStackEntry) {
    UpdatePagerScreen()
}
