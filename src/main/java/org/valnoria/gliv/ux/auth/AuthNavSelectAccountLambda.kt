/*
 * Shows the account selection screen for a navigation destination by decoding the back stack
 * entry's arguments into a SelectAccountRoute for SelectAccountScreen.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.auth.select.SelectAccountRoute
import org.valnoria.gliv.ux.auth.select.SelectAccountScreen

val AuthNavSelectAccountLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SelectAccountScreen(it.toRoute<SelectAccountRoute>())
}
