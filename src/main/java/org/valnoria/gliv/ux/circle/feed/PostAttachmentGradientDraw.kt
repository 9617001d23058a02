/*
 * Fills the whole area of the given DrawScope with the stored brush when used as a draw callback.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class PostAttachmentGradientDraw(
    private val gradient: Brush,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawRect(brush = gradient)
    }
}
