/*
 * Composes WorkManagerStatusScreen from the dbtools work monitor package as a settings navigation
 * destination, without reading route arguments.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.dbtools.android.work.ux.monitor.WorkManagerStatusScreen

@Composable
fun AnimatedContentScope.SettingsNavWorkManagerStatus(entry: NavBackStackEntry) {
    WorkManagerStatusScreen()
}
