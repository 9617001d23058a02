/*
 * A toggle row whose checked state, title, icon and accessibility text sit in observable fields
 * that the inflated layout binds to. The constructor reads XML attributes, then keeps the
 * accessibility text in step with checkedField through a change callback. Clicks flip the state
 * and then notify onClick.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetCheckmarkBinding

class CheckMark @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding: WidgetCheckmarkBinding

    var checkedField = ObservableBoolean(false)
    var checked: Boolean
        get() = checkedField.get()
        set(value) = checkedField.set(value)
    /**
     * Holds the announced checked or unchecked text, and only updateAcc writes it, through
     * checkedAcc.
     */
    var checkedAccField = ObservableField("")
    private var checkedAcc: String?
        get() = checkedAccField.get()
        set(value) = checkedAccField.set(value)
    var iconField = ObservableField<Drawable>()
    var icon: Drawable?
        get() = iconField.get()
        set(value) = iconField.set(value)
    var titleField = ObservableField("")
    var title: String?
        get() = titleField.get()
        set(value) = titleField.set(value)

    var onClick = { }

    init {
        binding =
            DataBindingUtil.inflate<WidgetCheckmarkBinding>(LayoutInflater.from(context), R.layout.widget_checkmark, this, true)

        // Gives the layout access to this view's observable fields and to handleClick.
        binding.item = this

        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.CheckMark, defStyle, 0)
        typedArr.readAttributes()
        typedArr.recycle()

        // Called once here because the callback below is registered only after readAttributes has
        // already set checked.
        updateAcc()

        checkedField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateAcc()
            }
        })
    }

    fun handleClick() {
        // The state flips before onClick runs, so the callback reads the new value.
        checked = !checked
        onClick()
    }

    private fun TypedArray.readAttributes() {
        // Index 0 holds the initial checked state.
        checked = getBoolean(0, false)

        // Title and icon change only when their attribute is present, so absent ones keep their
        // defaults.
        getString(3)?.let {
            title = it
        }

        getDrawable(1)?.let {
            icon = it
        }
    }

    fun setIcon(@DrawableRes iconId: Int) {
        // ID 0 clears the icon, and any other ID is loaded from resources.
        icon = if (iconId == 0) null else context.getDrawable(iconId)
    }

    fun setTitle(@StringRes titleId: Int) {
        // ID 0 gives an empty title rather than null.
        title = if (titleId == 0) "" else context.getString(titleId)
    }

    private fun updateAcc() {
        checkedAcc = context.getString(if (checked) R.string.my_life_filter_checked_acc else R.string.my_life_filter_unchecked_acc)
    }
}
