package org.valnoria.gliv.ui.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Starts null and is filled by the first read of LightRays, which returns it from then on.
 */
private var lightRays: ImageVector? = null

/**
 * Soft rays of light that fan out from above the top middle; drawn full width behind the top of a
 * page.
 */
val LightRays: ImageVector get() {
    lightRays?.let { return it }
    lightRays = ImageVector.Builder(name = "LightRays", defaultWidth = 360.dp, defaultHeight = 240.dp,
        viewportWidth = 360f, viewportHeight = 240f).apply {
        // Each ray is a wedge from the common source to a stretch of the bottom edge, spread evenly
        // across the width with gaps between them.
        for (i in 0 until 7) {
            val left = -60f + i * 80f
            path(fill = SolidColor(Color(0xFFFFD069)), fillAlpha = 0.12f) {
                moveTo(180f, -40f)
                lineTo(left, 240f)
                lineTo(left + 40f, 240f)
                close()
            }
        }
    }.build()
    return lightRays!!
}
