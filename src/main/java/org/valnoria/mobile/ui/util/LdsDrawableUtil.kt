package org.valnoria.mobile.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.forEach

object LdsDrawableUtil {

    fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? = context.getDrawable(drawableId)

    /** Tints [drawable] in place with [color] and returns it. */
    fun tintDrawable(drawable: Drawable?, @ColorInt color: Int): Drawable? =
        drawable?.mutate()?.also { it.setTint(color) }

    fun tintDrawable(context: Context, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? =
        tintDrawable(getDrawable(context, drawableId), context.getColor(colorId))

    /** Tints with the color the theme gives [attr]. */
    fun tintDrawableForTheme(context: Context, @DrawableRes drawableId: Int, @AttrRes attr: Int): Drawable? {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        val color = if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
        return tintDrawable(getDrawable(context, drawableId), color)
    }

    fun tintMenuItemIcon(menuItem: MenuItem, @ColorInt color: Int) {
        menuItem.icon = tintDrawable(menuItem.icon, color)
    }

    fun tintAllMenuIcons(menu: Menu, @ColorInt color: Int) {
        menu.forEach { tintMenuItemIcon(it, color) }
    }
}
