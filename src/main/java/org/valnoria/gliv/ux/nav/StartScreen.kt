/*
 * Removes this start entry from the back stack, then has the nav state open the first destination.
 * It renders no UI.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.valnoria.gliv.ui.base.LocalNavigator

@Composable
fun StartScreen() {
    val state = LocalNavState.current ?: return
    val navigator = LocalNavigator.current ?: return
    LaunchedEffect(Unit) {
        navigator.popBackStack()
        state.navigateToFirst()
    }
}
