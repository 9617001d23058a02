/*
 * Shows the profile photo crop destination via ProfilePhotoCropScreen; unlike the photo
 * destination, it reads no typed route from the entry.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropScreen

@Composable
fun AnimatedContentScope.SettingsNavProfilePhotoCrop(entry: NavBackStackEntry) {
    ProfilePhotoCropScreen()
}
