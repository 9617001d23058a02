/*
 * Shows the About settings destination; the AnimatedContentScope receiver lets it run inside a
 * navigation destination's content lambda.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.about.OurAboutScreen

@Composable
fun AnimatedContentScope.SettingsNavAbout(entry: NavBackStackEntry) {
    OurAboutScreen()
}
