/*
 * Wraps StartScreen in the signature a navigation destination expects, ignoring the back stack
 * entry argument.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

public val startScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
      StartScreen()
    }
