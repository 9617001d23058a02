/*
 * Holds a composable lambda that renders the localized remove action label for the profile photo
 * as plain text.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val photoRemoveAction: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.profile_photo_remove_action))
}
