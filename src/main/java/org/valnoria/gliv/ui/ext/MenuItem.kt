/*
 * Recolors a menu item's title by wrapping the whole text in one foreground color span.
 */
package org.valnoria.gliv.ui.ext

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem

fun MenuItem.insureTextColor(color: Int) {
    val string = SpannableString(title)
    string.setSpan(ForegroundColorSpan(color), 0, string.length, 0)
    title = string
}
