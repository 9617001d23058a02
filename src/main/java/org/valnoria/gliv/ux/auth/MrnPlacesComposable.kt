/*
 * Supplies navigation content for the MRN places screen. It ignores the back stack entry and
 * passes the logScreen callback held by the instance to MrnPlacesScreen.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.auth.mrn.MrnPlacesScreen

class MrnPlacesComposable(
    private val logScreen: (String) -> Unit,
) {

    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MrnPlacesScreen(logScreen)
    }
}
