/*
 * Shows the PIN screen for a navigation destination by decoding the back stack entry into a
 * PinScreenRoute and passing it to PinScreen.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.auth.pin.PinScreen
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute

val AuthNavPinScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PinScreen(it.toRoute<PinScreenRoute>())
}
