/*
 * Composable slot holding a fixed confirmation question about clearing both caches, written as a
 * literal.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ClearCachesDialogText: @Composable () -> Unit = {
    Text(text = "Do you want to clear all of the discover card and circle feed caches?")
}
