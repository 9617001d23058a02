/*
 * Composable slot holding a fixed question about resetting badges and in-app notifications.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ResetBadgesDialogText: @Composable () -> Unit = {
    Text(text = "Do you want to reset all badges and in-app notifications?")
}
