/*
 * Shows a button whose label and tint follow the current RSVP status. Tapping it opens a popup
 * menu of every status except NONE, each with an icon. Picking an item only reports the choice
 * through a callback and does not change the displayed status, so the owner decides whether to set
 * it. The starting status can come from a layout attribute.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetRsvpResponseBinding
import org.valnoria.gliv.model.data.RsvpStatus

class RsvpResponseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetRsvpResponseBinding.inflate(LayoutInflater.from(context), this, true)
    private val buttonBinding
        get() = binding.button

    /**
     * Setting this relabels the button and tints its background from the status's own string and
     * color resources.
     */
    var rsvpStatus: RsvpStatus = RsvpStatus.NONE
        set(value) {
            field = value

            buttonBinding.text = context.getString(value.titleId)
            buttonBinding.background.setTint(ContextCompat.getColor(context, value.colorId))
        }

    /**
     * Receives the status picked in the popup. It defaults to doing nothing.
     */
    var onRsvpStatusChanged: (RsvpStatus) -> Unit = {}

    init {
        buttonBinding.setOnClickListener { showReminderOptions(it) }
        // Reads index 1 of the styleable as an enum name. A missing value falls back to NONE, and
        // so does a name that matches no constant: "maybe" gives NONE because valueOf is exact and
        // case-sensitive.
        context.obtainStyledAttributes(attrs, R.styleable.RsvpResponseWidget).use { typedArray ->
            rsvpStatus =
                typedArray.getString(1)?.let<String, RsvpStatus> {
                    try {
                        RsvpStatus.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        RsvpStatus.NONE
                    }
                } ?: RsvpStatus.NONE
        }
    }

    private fun popupMenuIconWithText(r: Drawable?, title: String): CharSequence {
        // A missing drawable yields an empty title, so that menu item shows no text at all.
        if (r == null) return ""
        r.setBounds(0, 0, r.intrinsicWidth, r.intrinsicHeight)
        // The leading spaces give the image a character to replace plus a gap before the title.
        // The span covers only the first of those characters.
        val sb = SpannableString("    $title")
        val imageSpan = ImageSpan(r, ImageSpan.ALIGN_BOTTOM)
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    private fun showReminderOptions(v: View) {
        val popupMenu = PopupMenu(ContextThemeWrapper(context, R.style.Theme_GospelLiving_PopupMenu), v)
        RsvpStatus.values().filter { it != RsvpStatus.NONE }.forEach { rsvpStatus ->
            val title = context.getString(rsvpStatus.titleId)
            val icon = AppCompatResources.getDrawable(context, rsvpStatus.imageId)
            // Using the enum ordinal as the item id lets the click handler map the item straight
            // back through values().
            popupMenu.menu.add(0, rsvpStatus.ordinal, 1, popupMenuIconWithText(icon, title))
        }
        popupMenu.setOnMenuItemClickListener { item ->
            val rsvpStatus = RsvpStatus.values()[item.itemId]
            onRsvpStatusChanged(rsvpStatus)
            true
        }
        popupMenu.show()
    }
}
