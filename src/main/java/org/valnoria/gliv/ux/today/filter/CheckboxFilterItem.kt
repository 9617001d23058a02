/*
 * Toggle filter entry drawn with the checkbox layout, checked unless told otherwise.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.StringRes
import org.valnoria.gliv.R

class CheckboxFilterItem(@StringRes textId: Int, checked: Boolean = true) : ToggleFilterItem(R.layout.item_today_filter_checkbox, textId, checked)
