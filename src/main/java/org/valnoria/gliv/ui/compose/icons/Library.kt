/*
 * Defines an outlined 24 by 24 icon of three books: a narrow one on the left, a wider one in the
 * middle crossed by two bars, and one leaning right. Each book is a filled path whose outer
 * rounded frame and inner outline are traced in opposite directions, so the inner part is cut out.
 * The middle book gets two extra solid bars. The vector is built once through a lazy delegate on
 * first read, and that instance is returned afterwards.
 */
package org.valnoria.gliv.ui.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The receiver is never used, and a top-level extension property has one shared delegate, so every
 * receiver gets the same vector. Lazy's default mode synchronizes the first build, so concurrent
 * first reads build it only once.
 */
val AppIcons.Library: ImageVector by lazy {
    ImageVector.Builder(name = "Outlined.Library", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // Groups here use default arguments, so they add no rotation, scale or translation and
        // only bundle paths. This first group holds the leaning book.
        group {
            // Every path here is fill only: with stroke null, the stroke arguments draw nothing.
            // Under NonZero, an inner outline becomes a hole only because it runs opposite to the
            // outer one.
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                // Inner face of the leaning book, a thin parallelogram from (17.22, 5.67) to
                // (20.98, 19.56). It is traced down, right, up, left, against the outer outline's
                // turn, so it is cut out of the fill.
                moveTo(17.2199f, 5.674f)
                lineTo(20.0139f, 19.746f)
                lineTo(20.9799f, 19.555f)
                lineTo(18.1849f, 5.483f)
                lineTo(17.2199f, 5.674f)
                close()
                // Outer frame, started at the bottom-left and run up the left side, across the
                // top, down the right and back along the bottom. The short curves between the
                // straight slants round the corners.
                moveTo(19.4239f, 21.378f)
                curveTo(19.0739f, 21.378f, 18.7609f, 21.131f, 18.6889f, 20.775f)
                lineTo(15.6019f, 5.231f)
                curveTo(15.5639f, 5.035f, 15.6039f, 4.832f, 15.7149f, 4.667f)
                curveTo(15.8249f, 4.502f, 15.9969f, 4.387f, 16.1919f, 4.349f)
                lineTo(18.6289f, 3.865f)
                curveTo(19.0359f, 3.788f, 19.4299f, 4.049f, 19.5109f, 4.454f)
                // Long slant from (19.51, 4.45) to (22.60, 20.00): the book leans right by about
                // 3.1 units over 15.5 units of height.
                lineTo(22.5969f, 19.998f)
                curveTo(22.6359f, 20.194f, 22.5949f, 20.397f, 22.4849f, 20.562f)
                curveTo(22.3739f, 20.727f, 22.2029f, 20.842f, 22.0079f, 20.88f)
                lineTo(19.5709f, 21.363f)
                curveTo(19.5219f, 21.373f, 19.4719f, 21.378f, 19.4239f, 21.378f)
                verticalLineTo(21.378f)
                close()
            }
        }
        group {
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                // Narrow book's window is 1.32 units wide (2.50 to 3.82) inside a frame from x 1
                // to 5.32, so each side wall is about 0.75 thick.
                moveTo(2.5f, 19.8779f)
                horizontalLineTo(3.82f)
                verticalLineTo(6.471f)
                horizontalLineTo(2.5f)
                verticalLineTo(19.8779f)
                close()
                moveTo(4.57f, 21.3779f)
                horizontalLineTo(1.75f)
                curveTo(1.336f, 21.3779f, 1f, 21.0419f, 1f, 20.6279f)
                verticalLineTo(5.721f)
                curveTo(1f, 5.307f, 1.336f, 4.971f, 1.75f, 4.971f)
                horizontalLineTo(4.57f)
                curveTo(4.984f, 4.971f, 5.32f, 5.307f, 5.32f, 5.721f)
                verticalLineTo(20.6279f)
                curveTo(5.32f, 21.0419f, 4.984f, 21.3779f, 4.57f, 21.3779f)
                verticalLineTo(21.3779f)
                close()
            }
            // Middle book, drawn the same way: frame from x 6.54 to 14.75 and y 2 to 21.35, with a
            // window from x 8.04 to 13.25.
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                moveTo(8.0381f, 19.845f)
                horizontalLineTo(13.2531f)
                verticalLineTo(3.5f)
                horizontalLineTo(8.0381f)
                verticalLineTo(19.845f)
                close()
                moveTo(14.0031f, 21.345f)
                horizontalLineTo(7.2881f)
                curveTo(6.8741f, 21.345f, 6.5381f, 21.009f, 6.5381f, 20.595f)
                verticalLineTo(2.75f)
                curveTo(6.5381f, 2.336f, 6.8741f, 2f, 7.2881f, 2f)
                horizontalLineTo(14.0031f)
                curveTo(14.4171f, 2f, 14.7531f, 2.336f, 14.7531f, 2.75f)
                verticalLineTo(20.595f)
                curveTo(14.7531f, 21.009f, 14.4171f, 21.345f, 14.0031f, 21.345f)
                verticalLineTo(21.345f)
                close()
            }
            // Solid bar from x 7.44 to 13.82, wider than the window, so it crosses the middle
            // book's hollow and overlaps both side walls. As a separate path it paints over the
            // cut-out instead of being cut by it.
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                moveTo(7.4434f, 6.3579f)
                horizontalLineTo(13.8204f)
                verticalLineTo(4.8579f)
                horizontalLineTo(7.4434f)
                verticalLineTo(6.3579f)
                close()
            }
            // Matching bar near the bottom, y 16.83 to 18.33, the same 1.5 units tall as the top
            // bar at y 4.86 to 6.36.
            path(fill = SolidColor(Color.Black), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 1f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                moveTo(7.4434f, 18.332f)
                horizontalLineTo(13.8204f)
                verticalLineTo(16.832f)
                horizontalLineTo(7.4434f)
                verticalLineTo(18.332f)
                close()
            }
        }
    }
    .build()
}
