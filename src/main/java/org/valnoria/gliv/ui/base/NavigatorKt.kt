/*
 * Composition local giving composables the current Navigator; null unless an ancestor provides
 * one.
 */
@file:JvmName("NavigatorKt")

package org.valnoria.gliv.ui.base

import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigator = staticCompositionLocalOf<Navigator?> {
    null
}
