/*
 * Composable slot that shows the literal label Reset Badges as plain text.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ResetBadgesText: @Composable () -> Unit = {
    Text(text = "Reset Badges")
}
