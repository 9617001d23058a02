/*
 * Supplies the circle selection screen's title as a reusable top-level composable value.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * Cuts the title to a single line and ends it with an ellipsis.
 */
internal val inviteCirclesTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.invite_circles_page_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
