/*
 * Sets default section header padding: 16 dp at start and end, 10 dp on top and none below.
 * padding() lets a caller override any side.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SectionHeaderDefaults {
    val paddingStart: Dp = 16.dp
    val paddingTop: Dp = 10.dp
    /**
     * End matches start, so the horizontal padding stays symmetric.
     */
    val paddingEnd: Dp = paddingStart
    val paddingBottom: Dp = 0.dp

    fun padding(
        start: Dp = paddingStart,
        top: Dp = paddingTop,
        end: Dp = paddingEnd,
        bottom: Dp = paddingBottom,
    ) = PaddingValues(start, top, end, bottom)
}
