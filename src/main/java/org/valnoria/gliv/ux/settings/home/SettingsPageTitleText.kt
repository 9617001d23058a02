/*
 * Title slot that shows the settings page title resource on a single line; text too long to fit is
 * cut off and ends with an ellipsis.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

internal val SettingsPageTitleText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.settings_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1)
}
