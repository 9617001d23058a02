/*
 * Filter item carrying a mutable checked flag alongside BaseFilterItem's layout and text
 * resources.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

abstract class ToggleFilterItem(
    @LayoutRes layoutId: Int,
    @StringRes textId: Int,
    var checked: Boolean,
) : BaseFilterItem(layoutId, textId)
