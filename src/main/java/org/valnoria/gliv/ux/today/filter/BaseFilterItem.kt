/*
 * Base filter entry pairing a row layout resource with its label.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

open class BaseFilterItem(@LayoutRes val layoutId: Int, @StringRes val textId: Int)
