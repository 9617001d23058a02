/*
 * Shows the manage-account screen for a navigation destination by decoding the back stack entry's
 * arguments into a ManageAccountRoute and passing that route to ManageAccountScreen.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.account.ManageAccountScreen

val AuthNavManageAccountLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ManageAccountScreen(it.toRoute<ManageAccountRoute>())
}
