/*
 * A FrameLayout that inflates its own layout and shows a label, a divider line and one optional
 * action, either text or an icon. Styled XML attributes are read once during construction through
 * the same setters used at runtime. Action state (text, tint, icon, hide flag) is cached in fields
 * and re-applied to the views by updateActionText and setImageResource on each change. One click
 * listener is shared by the action text and icon views.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import org.valnoria.liv.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * Custom view for simple entry header
 */
class SectionHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which happens only after init has inflated the layout; the
     * non-null assertion throws if the layout lacks the id.
     */
    val labelTextView: TextView by lazy {
        findViewById<TextView>(R.id.labelTextView)!!
    }
    val lineView: View by lazy {
        findViewById<View>(R.id.lineView)!!
    }
    val actionIconImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.actionIconImageView)!!
    }
    val actionTextView: TextView by lazy {
        findViewById<TextView>(R.id.actionTextView)!!
    }
    /**
     * Cached so updateActionText can re-render after a tint, icon or hide change.
     */
    private var actionText: String? = null

    /**
     * 0 means no tint: neither the action text color nor the icon drawable is changed.
     */
    @get:ColorInt
    var actionTint: Int = 0
        set(value) {
            field = value
            updateActionText()
            if (actionIconResId != 0) {
                setImageResource(actionIconImageView, actionIconResId, value)
            }
        }

    /**
     * Hides only the action text view; icon visibility depends solely on actionIconResId.
     */
    var hideAction: Boolean = false
        set(value) {
            field = value
            updateActionText()
        }

    /**
     * Not backed by a field; a non-zero actionTint overrides this color on the next
     * updateActionText.
     */
    @get:ColorInt
    var actionTextColor: Int
        get() = actionTextView.currentTextColor
        set(value) {
            actionTextView.setTextColor(value)
        }

    @get:ColorInt
    var labelTextColor: Int
        get() = labelTextView.currentTextColor
        set(value) {
            labelTextView.setTextColor(value)
        }

    /**
     * Setting 0 makes the icon view GONE through setImageResource.
     */
    @get:DrawableRes
    var actionIconResId: Int = 0
        set(value) {
            field = value
            setImageResource(actionIconImageView, value, actionTint)
            updateActionText()
        }

    /**
     * Sets the action text value.
     */
    private fun setActionText(value: String?) {
        // Skips re-rendering when the text is unchanged.
        if (actionText != value) {
            actionText = value
            updateActionText()
        }
    }

    /**
     * Updates the action text from cached private members.
     */
    private fun updateActionText() {
        if (actionTint != 0) {
            actionTextView.setTextColor(ColorStateList.valueOf(actionTint))
        }

        actionTextView.text = actionText
        // Visible only for non-blank text with hideAction false; e.g. setAction(null) stores ""
        // and hides the view.
        actionTextView.isVisible = !(actionText.isNullOrBlank() || hideAction)
        // Text and icon are mutually exclusive; the check runs after the views are updated, so
        // setting an icon while "Edit" is cached throws here from the icon setter.
        if (!actionText.isNullOrBlank() && actionIconResId != 0) {
            throw IllegalStateException("Cannot set both action text and icon.")
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_section_header, this)

        val a = context.theme.obtainStyledAttributes(attrs, org.valnoria.gliv.R.styleable.SectionHeader, defStyleAttr, 0)
        try {
            readAttributes(a)
        } finally {
            // Recycled even when reading throws.
            a.recycle()
        }
    }

    private fun readAttributes(a: TypedArray) {
        // attribute user can set in xml

        actionIconResId = a.getResourceId(1, 0)
        // Applied after the icon, so the tint setter redraws the icon just loaded untinted.
        actionTint = a.getColor(3, 0)
        setLabel(a.getString(5))
        setActionText(a.getString(0))
        // Falls back to the inflated layout's color when the attribute is absent.
        labelTextColor = a.getColor(6, labelTextColor)
        actionTextColor = a.getColor(2, actionTextColor)
        // Its setter re-runs updateActionText, so a non-zero tint wins over the action text color
        // read on the previous line.
        hideAction = a.getBoolean(4, false)
    }

    fun setLineColor(@ColorInt value: Int) {
        lineView.setBackgroundColor(value)
    }

    fun setActionTextColorId(@ColorRes colorId: Int) {
        actionTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setLabelTextColorId(@ColorRes colorId: Int) {
        labelTextColor = ContextCompat.getColor(context, colorId)
    }

    @DrawableRes
    fun setLineColorId(@DrawableRes colorId: Int) {
        lineView.setBackgroundResource(colorId)
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
    }

    fun setLabel(@StringRes resId: Int) {
        labelTextView.setText(resId)
    }

    fun setAction(value: CharSequence?) {
        setActionText(if (value == null) "" else value.toString())
    }

    fun setAction(@StringRes resId: Int) {
        setActionText(context.getString(resId))
    }

    /**
     * Sets the listener for action text and icon clicks.
     */
    fun setOnActionClickListener(listener: () -> Unit) {
        // Both views forward to the same listener, so whichever action is shown triggers it.
        actionIconImageView.setOnClickListener { listener() }
        actionTextView.setOnClickListener { listener() }
    }

    /**
     * Shows [resId] (tinted when [tint] is not 0) in [imageView], or applies [hiddenVisibility] when [resId] is 0.
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0, hiddenVisibility: Int = View.GONE) {
        resId.takeIf { it != 0 }?.let {
            val drawable: Drawable? = if (tint == 0) {
                LdsDrawableUtil.getDrawable(context, resId)
            } else {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
            }
            imageView.setImageDrawable(drawable)
        }
        // Visibility is set on every call; passing 0 hides the view but leaves the previous
        // drawable in it.
        imageView.visibility = if (resId != 0) View.VISIBLE else hiddenVisibility
    }

    companion object {
        /**
         * Sets the action click listener for use in databinding.
         */
        @BindingAdapter("onActionClick")
        @JvmStatic
        fun setOnActionClickListener(sectionHeader: SectionHeader, listener: View.OnClickListener) {
            // The header itself, not the tapped child view, is passed to onClick.
            sectionHeader.setOnActionClickListener { listener.onClick(sectionHeader) }
        }
    }
}
