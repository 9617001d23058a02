/*
 * Label-only filter entry drawn with the header row layout.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.StringRes
import org.valnoria.gliv.R

class HeaderFilterItem(@StringRes textId: Int) : BaseFilterItem(R.layout.item_today_filter_header, textId)
