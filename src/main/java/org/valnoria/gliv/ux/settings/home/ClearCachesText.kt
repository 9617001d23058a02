/*
 * Composable slot that shows the literal label Clear Caches as plain text.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ClearCachesText: @Composable () -> Unit = {
    Text(text = "Clear Caches")
}
