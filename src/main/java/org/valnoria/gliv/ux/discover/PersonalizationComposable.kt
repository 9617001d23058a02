/*
 * Destination content for a navigation graph: it ignores its back-stack entry and draws
 * PersonalizationScreen with no arguments.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.settings.personalization.PersonalizationScreen

val PersonalizationComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PersonalizationScreen()
}
