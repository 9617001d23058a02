/*
 * Shows ReflectEditScreen; no route is decoded here, so the screen gets no parameters from this
 * navigation entry.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectEditScreen

val ReflectionEditDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
    ReflectEditScreen()
}
