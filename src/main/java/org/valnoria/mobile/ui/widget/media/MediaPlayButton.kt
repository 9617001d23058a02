/*
 * A frame layout that inflates a play-button layout and draws two image views, an icon and its
 * background, each optionally tinted. Tints come from XML attributes at construction or later from
 * the color properties or the resource-id setters, and each assignment redraws its view at once. A
 * tint of 0 means the drawable is shown untinted. Clicks are routed to the inner constraint layout
 * instead of this frame.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MediaPlayButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playIconView by lazy { findViewById<ImageView>(R.id.playIconView)!! }

    @get:ColorInt
    var playIconTint: Int = 0
        set(@ColorInt value) {
            field = value
            setImageResource(playIconView, R.drawable.ic_lds_play_icon_56dp, value)
        }

    private val playBackgroundView by lazy { findViewById<ImageView>(R.id.playBackgroundView)!! }

    @get:ColorInt
    var playBackgroundTint: Int = 0
        set(@ColorInt value) {
            field = value
            setImageResource(playBackgroundView, R.drawable.ic_lds_play_background_56dp, value)
        }

    private val constraintLayout by lazy { findViewById<ConstraintLayout>(R.id.constraintLayout)!! }

    /**
     * Inflation must come before reading attributes, because the tint setters touch the lazy
     * views, whose non-null assertion would throw if the layout were not yet inflated.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_play_button, this)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaPlayButton, defStyleAttr, 0)
        try {
            readAttributes(array)
        } finally {
            array.recycle()
        }
    }

    /**
     * Forwarding the listener makes the inner layout, not this frame, receive and handle the
     * clicks.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        constraintLayout.setOnClickListener(l)
    }

    fun setPlayIconTintId(@ColorRes colorResId: Int) {
        playIconTint = ContextCompat.getColor(context, colorResId)
    }

    fun setPlayBackgroundTintId(@ColorRes colorResId: Int) {
        playBackgroundTint = ContextCompat.getColor(context, colorResId)
    }

    private fun setImageResource(imageView: ImageView, @DrawableRes drawableResId: Int, @ColorInt tint: Int = 0) {
        // A zero resource id leaves the drawable unchanged and hides the view. Because tint 0
        // skips tinting, a fully transparent color cannot be applied as a tint.
        if (drawableResId != 0) {
            imageView.setImageDrawable(if (tint != 0) LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, drawableResId), tint) else LdsDrawableUtil.getDrawable(context, drawableResId))
        }
        imageView.visibility = if (drawableResId == 0) View.GONE else View.VISIBLE
    }

    private fun readAttributes(typedArray: TypedArray) {
        // A missing attribute yields 0, so that drawable stays untinted.
        playIconTint = typedArray.getColor(R.styleable.MediaPlayButton_playIconTint, 0)
        playBackgroundTint = typedArray.getColor(R.styleable.MediaPlayButton_playBackgroundTint, 0)
    }
}
