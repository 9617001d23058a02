/*
 * Provides the About title as a composable lambda. The text is held to one line, and a title too
 * long to fit is cut off with an ellipsis instead of wrapping.
 */
package org.valnoria.gliv.ux.settings.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

internal object AboutTitleLabel {
    val aboutTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.settings_action_about),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
