/*
 * Paints the view in four equal colored quadrants behind whatever image it holds. Each paint is
 * built once from a color resource and reused on every draw. The image is drawn afterwards, so it
 * sits on top of the colors.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import org.valnoria.gliv.R

class PersonalDevelopmentQuad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val topLeft =
        Paint().apply { color = ContextCompat.getColor(context, R.color.quadBlue) }
    private val topRight =
        Paint().apply { color = ContextCompat.getColor(context, R.color.quadGreen) }
    private val bottomLeft =
        Paint().apply { color = ContextCompat.getColor(context, R.color.quadRed) }
    private val bottomRight =
        Paint().apply { color = ContextCompat.getColor(context, R.color.quadOrange) }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        // The quadrants meet at the view's center. For a 200 by 100 view, that point is (100, 50).
        val vertical = w / 2f
        val horizontal = h / 2f

        canvas.drawRect(0f, 0f, vertical, horizontal, topLeft)
        canvas.drawRect(vertical, 0f, w, horizontal, topRight)
        canvas.drawRect(0f, horizontal, vertical, h, bottomLeft)
        canvas.drawRect(vertical, horizontal, w, h, bottomRight)

        // Calling the parent last draws the image over the rectangles. Calling it first would let
        // the rectangles cover the image.
        super.onDraw(canvas)
    }
}
