/*
 * Holds a composable lambda showing the personalization settings page title on a single line, cut
 * off with an ellipsis when it is wider than the space given.
 */
package org.valnoria.gliv.ux.settings.personalization

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

internal val personalizationTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.personalization_settings_page_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
