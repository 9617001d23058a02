/*
 * Title for the update pager screen, showing the localized string on one line in white, cut with
 * an ellipsis when it is too long.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * Kept as a composable lambda value instead of a function, so it can be passed around as a value.
 */
val UpdatePagerTitle: @Composable () -> Unit =
    @Composable {
        Text(
            stringResource(R.string.whats_new_page_title),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
