package org.valnoria.mobile.media.ui

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object PlayerSheetDefaults {
    /**
     * These are plain Float values, not Dp, so callers must convert units.
     */
    val maxArtworkSize = 250f
    val miniArtworkSize = 54f
    val miniPlayerHeight = 73f

    val minPortraitHeight = 500f
    val miniExtraControlsWidth = 450f

    val dragBarSize = DpSize(35.dp, 8.dp)
}
