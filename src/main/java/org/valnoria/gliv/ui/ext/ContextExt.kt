package org.valnoria.gliv.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlin.math.roundToInt

/**
 * The color a theme attribute resolves to, e.g. R.attr.colorPrimary.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
}

/**
 * The given dp as whole pixels of the screen's density.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.getDp(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/**
 * The activity this context stands for, looking through wrappers; null for other contexts.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * A copy of the drawable tinted with the color, which leaves the shared drawable untouched.
 */
fun Context.tintDrawableWithColor(@DrawableRes drawableId: Int, @ColorInt color: Int): Drawable? =
    getDrawable(drawableId)?.mutate()?.apply { setTint(color) }
