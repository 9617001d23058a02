/*
 * Holds fixed dp sizes for the player sheet's artwork, mini player, layout thresholds and drag
 * bar.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object PlayerSheetDefaults {
    val maxArtworkSize = 250.dp
    val miniArtworkSize = 54.dp
    val miniPlayerHeight = 73.dp

    val minPortraitHeight = 500.dp
    val miniExtraControlsWidth = 450.dp

    val dragBarSize = DpSize(35.dp, 8.dp)
}
