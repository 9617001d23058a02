/*
 * Holds a composable lambda showing the profile photo view title on a single line, cut off with an
 * ellipsis when it is wider than the space given.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

internal val photoViewTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.profile_photo_view_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
