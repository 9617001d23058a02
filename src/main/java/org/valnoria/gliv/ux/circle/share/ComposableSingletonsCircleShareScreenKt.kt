/*
 * Defines title and hint composables once at top level, so screens can pass them as slot content.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * One line with an ellipsis keeps a long title from wrapping in the bar.
 */
internal val circlesTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.entry_tool_circles_acc),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

internal val postMessageHintText: @Composable () -> Unit = {
    Text(stringResource(R.string.post_message_hint))
}
