/*
 * A frame layout that inflates its own layout and shows an integer member count as text.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetMembersMenuBinding

class MembersMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = WidgetMembersMenuBinding.inflate(LayoutInflater.from(context), this, true)

    var members = 0
        set(value) {
            field = value
            // The count view is looked up by id rather than through the binding. If that id is
            // absent, the text update is skipped, but the stored value still changes.
            findViewById<TextView>(R.id.membershipCount)?.text = value.toString()
        }
}
