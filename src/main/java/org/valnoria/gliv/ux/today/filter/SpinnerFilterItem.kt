/*
 * Filter entry drawn with the spinner layout, holding a changeable selected date range.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.StringRes
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.FilterRange

class SpinnerFilterItem(@StringRes textId: Int, var dateRange: FilterRange) : BaseFilterItem(R.layout.item_today_filter_spinner, textId) {
}
