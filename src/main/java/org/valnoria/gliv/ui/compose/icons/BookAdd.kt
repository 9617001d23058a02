/*
 * Defines a 24 by 24 outlined icon of an open book with a plus sign at its top right, drawn as one
 * filled path in a single ImageVector. The private field bookAdd caches the built vector, and the
 * BookAdd getter fills it on first read. Every later read returns that same object without
 * building the path again.
 */
package org.valnoria.gliv.ui.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until BookAdd is first read. Only that getter writes it, and nothing here resets it.
 */
private var bookAdd: ImageVector? = null

/**
 * Builds the icon on first read and caches it in bookAdd; later calls return the same instance.
 * The check-then-set is unsynchronized, so concurrent first calls may each build one.
 */
val BookAdd: ImageVector get() {
    // Once the vector is cached, it is returned without touching the builder.
    bookAdd?.let { return it }
    // The viewport equals the default size, so one path unit maps to one dp at default size; for
    // example, the plus spans x 16 to 24 and renders 8 dp wide.
    bookAdd = ImageVector.Builder(name = "Outlined.BookAdd", defaultWidth = 24f.dp,
        defaultHeight = 24f.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
        // This path is fill only: with stroke null, the stroke arguments draw nothing. The NonZero
        // fill type decides which areas are holes from the direction each outline is traced.
        path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Bevel, strokeLineMiter = 1f, pathFillType = NonZero) {
            // Plus sign: a 12-corner outline around centre (20, 5), each arm 2 units thick,
            // spanning x 16 to 24 and y 1 to 9. It sits clear of the book outlines, so nothing
            // overlaps it.
            moveTo(19f, 4f)
            verticalLineTo(1f)
            horizontalLineTo(21f)
            verticalLineTo(4f)
            horizontalLineTo(24f)
            verticalLineTo(6f)
            horizontalLineTo(21f)
            verticalLineTo(9f)
            horizontalLineTo(19f)
            verticalLineTo(6f)
            horizontalLineTo(16f)
            verticalLineTo(4f)
            horizontalLineTo(19f)
            close()
            // Inner edge of the left page, traced down, right, up, then left. That turns the
            // opposite way to the outer outline, so under NonZero its area counts zero and stays
            // unfilled as a window.
            moveTo(3f, 8.6191f)
            verticalLineTo(18.539f)
            curveTo(3.6373f, 18.3342f, 4.4557f, 18.1228f, 5.376f, 18.0077f)
            curveTo(7.033f, 17.8006f, 9.094f, 17.9012f, 11f, 18.9853f)
            verticalLineTo(8.9187f)
            curveTo(10.9225f, 8.8638f, 10.822f, 8.8028f, 10.6934f, 8.7387f)
            curveTo(10.4017f, 8.5932f, 10.0205f, 8.4589f, 9.5639f, 8.3456f)
            curveTo(8.6505f, 8.119f, 7.5304f, 8f, 6.4375f, 8f)
            curveTo(5.3367f, 8f, 4.3348f, 8.1208f, 3.6431f, 8.3316f)
            curveTo(3.3025f, 8.4354f, 3.1001f, 8.5424f, 3f, 8.6191f)
            close()
            // One outline for the rest of the book. It starts at the right page's inner edge, runs
            // down and right to x 21, steps out to x 23, then goes round the bottom, left side and
            // top back to the spine.
            moveTo(13f, 9.3469f)
            verticalLineTo(18.9853f)
            curveTo(14.9061f, 17.9012f, 16.967f, 17.8006f, 18.624f, 18.0077f)
            curveTo(19.5443f, 18.1228f, 20.3627f, 18.3342f, 21f, 18.539f)
            // The right page's inner edge stops at y 11 instead of closing to the top, so the
            // right page interior opens to the outside and stays empty beside the plus.
            verticalLineTo(11f)
            horizontalLineTo(23f)
            verticalLineTo(20f)
            curveTo(23f, 20.3466f, 22.8205f, 20.6684f, 22.5257f, 20.8507f)
            curveTo(22.2314f, 21.0326f, 21.8639f, 21.0494f, 21.5542f, 20.8951f)
            lineTo(21.5528f, 20.8944f)
            curveTo(21.582f, 20.8732f, 21.5507f, 20.8934f, 21.5542f, 20.8951f)
            lineTo(21.5528f, 20.8944f)
            curveTo(21.538f, 20.8873f, 21.5231f, 20.8802f, 21.5082f, 20.8732f)
            curveTo(21.4717f, 20.8562f, 21.4143f, 20.8299f, 21.3379f, 20.797f)
            curveTo(21.185f, 20.7309f, 20.9572f, 20.6382f, 20.6696f, 20.5376f)
            curveTo(20.092f, 20.3354f, 19.2877f, 20.1063f, 18.376f, 19.9923f)
            curveTo(16.5453f, 19.7634f, 14.4071f, 20.0071f, 12.7071f, 21.7071f)
            // Bottom of the spine at x 12, where the curve dips to about y 22 before the left half
            // mirrors the right.
            curveTo(12.3166f, 22.0976f, 11.6834f, 22.0976f, 11.2929f, 21.7071f)
            curveTo(9.5929f, 20.0071f, 7.4547f, 19.7635f, 5.624f, 19.9923f)
            curveTo(4.7123f, 20.1063f, 3.908f, 20.3354f, 3.3303f, 20.5376f)
            curveTo(3.0428f, 20.6382f, 2.815f, 20.7309f, 2.6621f, 20.797f)
            curveTo(2.5475f, 20.8464f, 2.4756f, 20.8807f, 2.453f, 20.8916f)
            lineTo(2.4472f, 20.8944f)
            curveTo(2.1374f, 21.0491f, 1.7689f, 21.0327f, 1.4743f, 20.8507f)
            curveTo(1.1795f, 20.6684f, 1f, 20.3466f, 1f, 20f)
            verticalLineTo(8.5f)
            curveTo(1f, 7.8483f, 1.3597f, 7.3687f, 1.7451f, 7.0616f)
            curveTo(2.119f, 6.7637f, 2.5906f, 6.5615f, 3.06f, 6.4184f)
            curveTo(4.0089f, 6.1293f, 5.2258f, 6f, 6.4375f, 6f)
            curveTo(7.6571f, 6f, 8.9433f, 6.131f, 10.0455f, 6.4044f)
            curveTo(10.5966f, 6.5412f, 11.1256f, 6.7193f, 11.5859f, 6.9489f)
            curveTo(11.8455f, 7.0783f, 12.1037f, 7.2342f, 12.3363f, 7.4235f)
            // From the top of the spine the outline climbs right to (14.18, 6.55), drops straight
            // to (14.82, 8.45) and curves back to the start at (13, 9.35). This leaves only a
            // short stub of top edge over the right page.
            curveTo(12.7632f, 7.1778f, 13.4148f, 6.8076f, 14.1838f, 6.5513f)
            lineTo(14.8162f, 8.4487f)
            curveTo(14.2259f, 8.6454f, 13.7234f, 8.9337f, 13.2879f, 9.1835f)
            curveTo(13.2527f, 9.2037f, 13.218f, 9.2236f, 13.1836f, 9.2432f)
            curveTo(13.1756f, 9.2478f, 13.1674f, 9.2526f, 13.1589f, 9.2574f)
            curveTo(13.1125f, 9.284f, 13.0587f, 9.3147f, 13f, 9.3469f)
            close()
        }
    }.build()
    // The assignment just above makes the field non-null on this path, so the assertion holds.
    return bookAdd!!
}
