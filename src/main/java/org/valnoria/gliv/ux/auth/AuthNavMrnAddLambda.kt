/*
 * Shows MrnAddScreen for a navigation destination. The back stack entry is ignored, so this
 * destination reads no route arguments.
 */
package org.valnoria.gliv.ux.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.auth.mrn.MrnAddScreen

val AuthNavMrnAddLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MrnAddScreen()
}
