/*
 * Holds a composable lambda that renders the localized gallery action label of the photo dialog as
 * plain text.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val photoGalleryAction: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.photo_dialog_action_gallery))
}
