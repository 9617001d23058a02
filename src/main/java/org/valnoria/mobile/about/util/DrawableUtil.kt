/*
 * Tints the icons of a menu with a color taken from the current theme.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.util.TypedValue
import android.view.Menu
import androidx.annotation.AttrRes
import androidx.core.view.forEach

object DrawableUtil {
    /** Tints every icon of [menu] with the color the theme gives [attr]. */
    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes attr: Int) {
        val typedValue = TypedValue()
        // An attribute the theme can't resolve leaves the icons untouched.
        if (!context.theme.resolveAttribute(attr, typedValue, true)) return
        // A color resource reference is read by id; an inline color sits in data.
        val color = if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
        // mutate keeps the tint off other users of the drawable.
        menu.forEach { item -> item.icon = item.icon?.mutate()?.also { it.setTint(color) } }
    }
}
