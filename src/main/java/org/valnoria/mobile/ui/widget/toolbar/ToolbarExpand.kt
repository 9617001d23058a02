package org.valnoria.mobile.ui.widget.toolbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import org.valnoria.mobile.ui.core.R

class ToolbarExpand : RelativeLayout {

    companion object {
        private const val DEFAULT_DURATION = 300
        private const val ANIMATION_LENGTH = 100
    }

    private var pushDownBottom: Boolean = true
    private var duration: Long = 300
    private var topView: View? = null
    private var stickyView: View? = null
    private var bottomView: ToolbarExpandLayout? = null

    private var expand: ValueAnimator? = null
    private var collapse: ValueAnimator? = null

    /**
     * The percent of the window the bottom view should take up.
     */
    var percent: Float = 0.0f
        set(value) {
            // Clamped to 0..1, so listeners and drawing never see values outside that range.
            field = if (value > 1.0f) 1.0f else if (value < 0f) 0.0f else value
            onToolbarExpandListener.invoke(field)
            invalidate()
        }

    private var background = Paint()
    var onToolbarExpandListener: (Float) -> Unit = {} // Do nothing.
    private var shadow: Drawable? = null

    /**
     * The offset of the shadow.
     */
    private var shadowOffset: Int = 0

    /**
     * The shadow height of the shadow drawable.
     */
    private var shadowHeight: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Software layer for the canvas clipping operations
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Layouts skip onDraw by default; drawing must be enabled for the background and shadow to
        // be painted.
        setWillNotDraw(false)

        // AttributeSet null
        if (attrs == null) {
            // Without attributes the defaults stay: no shadow, a 300 ms duration, push-down
            // enabled and the default Paint color.
            return
        }

        // Sets some settings.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolBarExtendedAttrs, defStyleAttr, 0)
        val defaultColor = ContextCompat.getColor(context, R.color.gray_60)
        val backgroundColor = array.getColor(R.styleable.ToolBarExtendedAttrs_background_color, defaultColor)
        duration = array.getInt(R.styleable.ToolBarExtendedAttrs_duration, DEFAULT_DURATION).toLong()
        pushDownBottom = array.getBoolean(R.styleable.ToolBarExtendedAttrs_push_down_bottom, true)
        shadow = array.getDrawable(R.styleable.ToolBarExtendedAttrs_shadow)
        array.recycle()
        shadowHeight = shadow?.intrinsicHeight ?: 0

        // Sets the background color.
        background.color = backgroundColor
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts the touch event until the bottom view is fully expanded.
        return percent < 1.0f
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offset drawing path applies only to an offset set through setShadowOffsetView; a
        // sticky view gets the regular path with the sticky view translated.
        if (shadowOffset > 0 && stickyView == null) {
            drawOffset(canvas)
        } else {
            drawView(canvas)
        }
    }

    private fun drawView(canvas: Canvas) {
        // Defines the correct height for the shadow.
        val maxHeight: Int = shadowHeight + shadowOffset
        // Visible band grows linearly from zero at percent 0 to height - maxHeight at percent 1.
        // Example: view height 500, shadowHeight 8, shadowOffset 0, percent 0.5 gives height (492
        // * 0.5) + 8 = 254, so 246 px of background are shown.
        val height: Int = ((this@ToolbarExpand.height - maxHeight) * percent).toInt() + maxHeight

        // The canvas will take the bottom view height if "push down bottom" is true. Otherwise it takes the sticky view height.
        if (bottomView != null && pushDownBottom) {
            bottomView?.translationY = (height - maxHeight).toFloat()
        }
        if (stickyView != null && !pushDownBottom) {
            stickyView?.translationY = (height - maxHeight).toFloat()
        }

        // Draw cut the part under the height and paints it.
        val saveCount = canvas.save()
        canvas.clipRect(0, 0, canvas.width, height - maxHeight)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), (height - maxHeight).toFloat(), background)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)

        if (shadow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Clips to the area down to maxHeight + height so the shadow, which sits past
                // height - maxHeight, is not clipped away.
                canvas.clipRect(0f, 0f, canvas.width.toFloat(), (maxHeight + height).toFloat())
            } else {
                @Suppress("DEPRECATION")
                canvas.clipRect(0f, 0f, canvas.width.toFloat(), (maxHeight + height).toFloat(), Region.Op.UNION)
            }
            // The shadow occupies the shadowHeight strip just below the revealed background, so it
            // follows the edge as percent changes.
            shadow?.setBounds(0, height - maxHeight + shadowOffset, canvas.width, height)
            shadow?.draw(canvas)
        }
    }

    /**
     * This successfully draws a shadow under the topView without the shadow being translated down.
     */
    private fun drawOffset(canvas: Canvas) {
        val maxHeight: Int = shadowHeight + shadowOffset
        // Uses the full view height so the band first grows through the shadowOffset region before
        // the shadow starts moving.
        val offsetHeight: Float = this@ToolbarExpand.height * percent
        val height: Int = maxHeight + ((this@ToolbarExpand.height - maxHeight) * percent).toInt()

        // While the revealed part is still shorter than the offset view, the shadow stays parked
        // under the offset view instead of being translated down.
        val saveCount = canvas.save()
        if (offsetHeight < shadowOffset) {
            if (bottomView != null && pushDownBottom) {
                bottomView?.translationY = offsetHeight
            }
            canvas.clipRect(0f, 0f, canvas.width.toFloat(), offsetHeight)
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), offsetHeight, background)
        } else {
            if (bottomView != null && pushDownBottom) {
                bottomView?.translationY = (height - maxHeight).toFloat()
            }
            canvas.clipRect(0, 0, canvas.width, height - maxHeight)
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), (height - maxHeight).toFloat(), background)
        }

        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)

        if (shadow != null) {
            if (offsetHeight < shadowOffset) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipRect(0f, 0f, canvas.width.toFloat(), (maxHeight + shadowOffset).toFloat())
                } else {
                    @Suppress("DEPRECATION")
                    canvas.clipRect(0f, 0f, canvas.width.toFloat(), (maxHeight + shadowOffset).toFloat(), Region.Op.UNION)
                }
                // Parked shadow bounds: from shadowOffset to shadowHeight + shadowOffset, directly
                // below the offset view.
                shadow?.setBounds(0, shadowOffset, canvas.width, maxHeight)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipRect(0f, 0f, canvas.width.toFloat(), (height + maxHeight).toFloat())
                } else {
                    @Suppress("DEPRECATION")
                    canvas.clipRect(0f, 0f, canvas.width.toFloat(), (height + maxHeight).toFloat(), Region.Op.UNION)
                }
                shadow?.setBounds(0, height - maxHeight, canvas.width, height)
            }
            shadow?.draw(canvas)
        }
    }

    /**
     * Sets the top view.
     *
     * @param view The view to set as the top view.
     */
    fun setTopView(view: View?) {
        topView = view

        topView?.setOnClickListener {
            // Only a fully collapsed view expands on click; any partial state collapses.
            if (percent == 0.0f) {
                expand()
            } else {
                collapse()
            }
        }
    }

    /**
     * Remove the top view.
     */
    fun removeTopView() {
        topView?.setOnClickListener(null)
    }

    /**
     * Set the bottom view.
     *
     * @param bottomView The view to set as the bottom view.
     */
    fun setBottomView(bottomView: ToolbarExpandLayout) {
        this.bottomView = bottomView
        this.bottomView?.setToolbarExpand(this)
    }

    /**
     * Clears the current shadow offset.
     */
    fun clearShadowOffset() {
        // Offset comes from the sticky view while one is set, so it cannot be cleared or replaced
        // here.
        stickyView?.let {
            throw IllegalStateException("The shadow is already offset by a stickyView")
        }
        offSetBottom(0)
    }

    /**
     * Sets a view to help with offsetting the shadow drawable.
     *
     * @param view The view that will offset the shadow drawable
     */
    fun setShadowOffsetView(view: View?) {
        stickyView?.let {
            throw IllegalStateException("The shadow is already offset by a stickyView")
        }
        var invalidate = true

        if (view == null) {
            offSetBottom(0)
        } else {
            // An unmeasured view is measured unspecified to get its natural height now.
            if (view.measuredHeight == 0) {
                view.measure(0, 0)
            }

            // If it still has no height, the offset is applied after the view's next layout pass,
            // and this call skips its own invalidate.
            if (view.measuredHeight == 0) {
                view.post {
                    offSetBottom(view.measuredHeight)
                    invalidate()
                }
                invalidate = false
            } else {
                offSetBottom(view.measuredHeight)
            }
        }

        if (invalidate) {
            invalidate()
        }
    }

    /**
     * Set a view to be sticky to the top.
     *
     * @param view The view to make sticky
     */
    fun setStickyView(view: View?) {
        // Stored before the checks so that a later setShadowOffsetView or clearShadowOffset call
        // throws while a sticky view is set.
        stickyView = view
        var invalidate = true

        if (view == null) {
            offSetBottom(0)
        } else {
            if (view.measuredHeight == 0) {
                view.measure(0, 0)
            }

            if (view.measuredHeight == 0) {
                view.post {
                    offSetBottom(view.measuredHeight)
                    invalidate()
                }
                invalidate = false
            } else {
                offSetBottom(view.measuredHeight)
            }
        }

        if (invalidate) {
            invalidate()
        }
    }

    /**
     * Expands the bottom view to take up the entire window.
     */
    fun expand() {
        if (expand == null) {
            // Animates on a 0..100 scale from the current position, so a second call continues
            // from where the view is rather than jumping.
            expand = createAnimator(100 * percent, 100f)
        } else {
            expand?.setFloatValues(100 * percent, 100f)
        }

        // A running collapse is not interrupted; expand is ignored until it finishes.
        if (collapse == null || collapse?.isRunning != true) {
            expand?.start()
        }
    }

    /**
     * Collapses the bottom view to take up none of the window.
     */
    fun collapse() {
        if (collapse == null) {
            collapse = createAnimator(100 * percent, 0f)
        } else {
            collapse?.setFloatValues(100 * percent, 0f)
        }

        // A running expansion is likewise not interrupted by collapse.
        if (expand == null || expand?.isRunning != true) {
            collapse?.start()
        }
    }

    private fun offSetBottom(height: Int) {
        // Bottom padding of the offset height keeps children clear of the offset view, and the
        // same value drives the shadow position.
        ViewCompat.setPaddingRelative(this, 0, 0, 0, height)
        shadowOffset = height
    }

    private fun createAnimator(valueStart: Float, valueEnd: Float): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(valueStart, valueEnd)
        valueAnimator.addUpdateListener { animation ->
            if (animation == expand || animation == collapse) {
                // Converts the 0..100 animated value back to the 0..1 percent range.
                percent = (animation.animatedValue as Float) / 100
            }
        }
        valueAnimator.duration = duration
        return valueAnimator
    }
}
