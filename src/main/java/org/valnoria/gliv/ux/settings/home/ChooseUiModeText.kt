/*
 * Composable slot that shows the literal text Choose UI Mode as it is.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ChooseUiModeText: @Composable () -> Unit = {
    Text(text = "Choose UI Mode")
}
