/*
 * Pairs a PinScreenRoute with a PinViewModel and renders PinScreen from them when invoked.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

class PinScreenContent(private val route: PinScreenRoute, private val model: PinViewModel) {
    @Composable
    operator fun invoke() {
        PinScreen(route, model)
    }
}
