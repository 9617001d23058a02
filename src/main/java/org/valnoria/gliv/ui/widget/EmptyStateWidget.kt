/*
 * Shows an empty-state panel with an icon or a large image, a title, a subtitle and up to two
 * buttons, mainly driven by the emptyState property. Setting emptyState picks icon or image mode
 * first and then feeds the other properties. Their setters write into the inflated views and hide
 * any part whose value is zero or blank. Both buttons call the single onButtonClick callback, and
 * lastButtonClicked tells which one fired. A state of NOT_EMPTY hides the widget and, when the
 * parent holds exactly one other view, shows that view instead.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetEmptyStateBinding
import org.valnoria.gliv.ui.ext.getColorFromAttr

class EmptyStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the child views become children of this layout. It is
     * initialized before the init block, which wires listeners on its buttons.
     */
    private val binding = WidgetEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    private val emptyStateButton: Button
        get() = binding.emptyStateButton

    private val emptyStateButton2: Button
        get() = binding.emptyStateButton2

    private val emptyStateImage: ImageView
        get() = binding.emptyStateImage

    private val emptyStateImageLarge: ImageView
        get() = binding.emptyStateImageLarge

    private val emptyStateTitle: TextView
        get() = binding.emptyStateTitle

    private val emptyStateSubtitle: TextView
        get() = binding.emptyStateSubtitle

    /**
     * Read on every use, so the tint follows the current theme's colorPrimary.
     */
    private val imageTint: Int
        get() = context.getColorFromAttr(R.attr.colorPrimary)

    /**
     * 0 means the first button and 1 the second. It is set before onButtonClick runs, so the
     * shared callback can read it.
     */
    var lastButtonClicked: Int = 0
    var onButtonClick: () -> Unit = {}

    @DrawableRes
    var imageId: Int = 0
        set(value) {
            field = value
            if (showIconOrImage(value != 0, showIcon)) {
                if (showIcon) {
                    emptyStateImage.setImageResource(value)
                    emptyStateImage.setColorFilter(imageTint)
                } else {
                    emptyStateImageLarge.setImageResource(value)
                }
            }
        }

    /**
     * Selects which image view the image properties target; only the emptyState setter changes it.
     */
    private var showIcon = true

    var image: Drawable?
        get() = if (showIcon) emptyStateImage.drawable else emptyStateImageLarge.drawable
        set(value) {
            // Resetting imageId first runs its setter with 0, which hides both views. The check
            // below shows the right view again when value is non-null.
            imageId = 0
            if (showIconOrImage(value != null, showIcon)) {
                if (showIcon) {
                    emptyStateImage.setImageDrawable(value)
                    emptyStateImage.setColorFilter(imageTint)
                } else {
                    emptyStateImageLarge.setImageDrawable(value)
                }
            }
        }

    /**
     * The getter returns a String, so any styling passed to the setter is lost on read.
     */
    var title: CharSequence
        get() = emptyStateTitle.text.toString()
        set(value) {
            emptyStateTitle.text = value
            emptyStateTitle.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    var subtitle: CharSequence
        get() = emptyStateSubtitle.text.toString()
        set(value) {
            emptyStateSubtitle.text = value
            emptyStateSubtitle.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    @StringRes
    var buttonTextId: Int = 0
        set(value) {
            field = value
            // A zero id keeps the previous button text and only hides the button.
            if (value != 0) {
                emptyStateButton.setText(value)
            }
            buttonVisible = value != 0
        }

    @StringRes
    var buttonTextId2: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                emptyStateButton2.setText(value)
            }
            button2Visible = value != 0
        }

    var buttonText: CharSequence
        get() = emptyStateButton.text.toString()
        set(value) {
            // Clearing buttonTextId hides the button; the blank check below then decides its
            // visibility again.
            buttonTextId = 0
            emptyStateButton.text = value
            buttonVisible = value.isNotBlank()
        }

    /**
     * The initial true is a plain field value and does not touch the view. Only later assignments
     * change its visibility.
     */
    var buttonVisible: Boolean = true
        set(value) {
            field = value
            emptyStateButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var button2Visible: Boolean = true
        set(value) {
            field = value
            emptyStateButton2.visibility = if (value) View.VISIBLE else View.GONE
        }

    var emptyState: EmptyState? = EmptyState.NOT_EMPTY
        set(value) {
            // Null is ignored, so the previous state and views stay as they are.
            if (value == null) return
            field = value
            // Example: a state with a nonzero iconId uses the tinted icon even if its imageId is
            // also set. With iconId 0, its imageId goes to the large view, and if that is also 0
            // both images are hidden.
            if (value.iconId != 0) {
                showIcon = true
                imageId = value.iconId
            } else {
                showIcon = false
                imageId = value.imageId
            }
            title = getString(value.titleId)
            subtitle = getString(value.subtitleId)
            buttonTextId = value.buttonId
            buttonTextId2 = value.buttonId2

            // The sibling step below reads this visibility, so this assignment must come first.
            visibility = if (value == EmptyState.NOT_EMPTY) GONE else VISIBLE

            // When sharing the parent with exactly one other view, show that view only while this widget is hidden
            (this.parent as? ViewGroup)
                ?.takeIf { it.childCount == 2 }
                ?.children
                ?.firstOrNull { it !is EmptyStateWidget }
                ?.run {
                    // Example: with a list and this widget in one parent, any state other than
                    // NOT_EMPTY shows this widget and hides the list, and NOT_EMPTY does the
                    // reverse. With no parent or another child count, siblings are untouched.
                    visibility = if (this@EmptyStateWidget.visibility == VISIBLE) GONE else VISIBLE
                }
        }

    /**
     * Runs after the property initializers above, so emptyState starts as NOT_EMPTY without its
     * setter. readAttributes then assigns it through the setter, which fills in every view.
     */
    init {
        orientation = VERTICAL

        emptyStateButton.setOnClickListener {
            lastButtonClicked = 0
            onButtonClick.invoke()
        }
        emptyStateButton2.setOnClickListener {
            lastButtonClicked = 1
            onButtonClick.invoke()
        }

        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateWidget).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Id 0 maps to an empty string, which the title and subtitle setters treat as blank and hide.
     */
    private fun getString(@StringRes stringId: Int): CharSequence =
        if (stringId == 0) {
            ""
        } else {
            context.getString(stringId)
        }

    private fun readAttributes(typedArray: TypedArray) {
        // Reads index 0 of the EmptyStateWidget styleable. Its text must match an EmptyState
        // constant name exactly.
        val emptyStateText = typedArray.getText(0)?.toString()
        emptyState = try {
            // A missing attribute and a name with no matching constant both fall back to
            // NOT_EMPTY, which hides the widget.
            emptyStateText?.let { EmptyState.valueOf(it) } ?: EmptyState.NOT_EMPTY
        } catch (e: IllegalArgumentException) {
            EmptyState.NOT_EMPTY
        }
    }

    /**
     * Sets the visibility of both image views as a side effect and returns whether the caller
     * should load the image. The showIcon parameter shadows the field.
     */
    private fun showIconOrImage(isValid: Boolean, showIcon: Boolean): Boolean =
        if (isValid) {
            if (showIcon) {
                emptyStateImageLarge.visibility = View.GONE
                emptyStateImage.visibility = View.VISIBLE
            } else {
                emptyStateImageLarge.visibility = View.VISIBLE
                emptyStateImage.visibility = View.GONE
            }
            true
        } else {
            emptyStateImageLarge.visibility = View.GONE
            emptyStateImage.visibility = View.INVISIBLE
            false
        }
}
