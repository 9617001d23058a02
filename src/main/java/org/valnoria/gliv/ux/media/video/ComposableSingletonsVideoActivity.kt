package org.valnoria.gliv.ux.media.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import org.valnoria.gliv.ui.widget.CastButton

/**
 * Top app bar actions for the video screen: shows the cast button.
 */
@JvmField
val videoTopAppBarActions: @Composable RowScope.() -> Unit = {
    CastButton()
}
