/*
 * Shows the profile photo destination by rebuilding its typed route from the back stack entry and
 * handing it to ProfilePhotoScreen.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoScreen

@Composable
fun AnimatedContentScope.SettingsNavProfilePhoto(entry: NavBackStackEntry) {
    // Decodes the entry's saved navigation arguments into a ProfilePhotoRoute.
    val route = entry.toRoute<ProfilePhotoRoute>()
    ProfilePhotoScreen(args = route)
}
