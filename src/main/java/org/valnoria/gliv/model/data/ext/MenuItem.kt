package org.valnoria.gliv.model.data.ext

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorInt

/** Sets a menu item's text color ensuring it overrides any theming color overrides **/
fun MenuItem.insureTextColor(@ColorInt color: Int) {
    // Wrapping the title in a span makes the color part of the text itself, so the theme's text
    // color cannot replace it.
    this.title = SpannableString(this.title).apply {
        // The span covers the whole title, from 0 to its length; the last 0 passes no span flags.
        setSpan(ForegroundColorSpan(color), 0, length, 0)
    }
}
