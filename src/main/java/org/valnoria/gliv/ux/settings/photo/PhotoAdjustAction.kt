/*
 * Holds a composable lambda that renders the localized adjust label from the photo settings menu
 * as plain text.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val photoAdjustAction: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.settings_photo_menu_adjust))
}
