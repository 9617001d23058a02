/*
 * A circle view that inflates a layout of four text views and a badge image, then shows exactly
 * one text view according to type. Attributes are read only after the views are looked up, because
 * the property setters update those views and do nothing while the references are null.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import org.valnoria.gliv.R
import org.valnoria.mobile.ui.ext.inflate

class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * A null value is stored as "".
     */
    var fullName: String? = ""
        set(value) {
            field = value ?: ""
        }

    /**
     * The LARGE default is assigned directly, not through the setter, so visibility is left to the
     * layout until type is set. readAttributes always sets it.
     */
    var type: Type = Type.LARGE
        set(value) {
            field = value

            textViewSmall?.isVisible = value == Type.SMALL
            textViewMedium?.isVisible = value == Type.MEDIUM
            textViewLarge?.isVisible = value == Type.LARGE
            textViewGray?.isVisible = value == Type.GRAY
        }

    var showBadge: Boolean? = false
        set(value) {
            field = value

            // Only true shows the badge, and both false and null hide it.
            if (value == true) badgeImageView?.isVisible = true else badgeImageView?.isVisible = false
        }

    private val textViewSmall: TextView?
    private val textViewMedium: TextView?
    private val textViewLarge: TextView?
    private val textViewGray: TextView?
    private val badgeImageView: ImageView?

    enum class Type {
        SMALL,
        MEDIUM,
        LARGE,
        GRAY;

        companion object {
            /**
             * Maps the XML int to the constant by position, so 2 gives LARGE. A value outside 0 to
             * 3 throws.
             */
            fun fromOrdinal(ordinal: Int): Type = values()[ordinal]
        }
    }

    init {
        context.inflate(R.layout.widget_circle, this, true)

        textViewSmall = findViewById(R.id.circleViewSmall)
        textViewMedium = findViewById(R.id.circleViewMedium)
        textViewLarge = findViewById(R.id.circleViewLarge)
        textViewGray = findViewById(R.id.circleViewGray)

        badgeImageView = findViewById(R.id.badgeImageView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        try {
            typedArray.readAttributes()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Reading returns the small view's text. Writing updates the small, medium and large views but
     * leaves the gray view untouched.
     */
    var initials: String?
        get() = textViewSmall?.text?.toString()
        set(value) {
            textViewSmall?.text = value
            textViewMedium?.text = value
            textViewLarge?.text = value
        }

    private fun TypedArray.readAttributes() {
        fullName = getString(0) ?: ""
        initials = getString(1) ?: ""
        // With no type attribute, getInt falls back to 0, which gives SMALL.
        type = Type.fromOrdinal(getInt(3, 0))
        showBadge = getBoolean(2, false)
    }
}
