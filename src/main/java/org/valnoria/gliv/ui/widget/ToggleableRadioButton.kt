/*
 * Radio button that can be unchecked by tapping it again: when it is already checked, toggling
 * clears its parent RadioGroup's selection. If the parent is not a RadioGroup, nothing happens.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

class ToggleableRadioButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatRadioButton(context, attrs, defStyleAttr) {
    override fun toggle() {
        if (isChecked) (parent as? RadioGroup)?.clearCheck() else super.toggle()
    }
}
