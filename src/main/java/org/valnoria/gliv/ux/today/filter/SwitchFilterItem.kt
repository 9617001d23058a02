/*
 * Toggle filter entry drawn with the switch layout, checked by default.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.StringRes
import org.valnoria.gliv.R

class SwitchFilterItem(@StringRes textId: Int, checked: Boolean = true) : ToggleFilterItem(R.layout.item_today_filter_switch, textId, checked)
