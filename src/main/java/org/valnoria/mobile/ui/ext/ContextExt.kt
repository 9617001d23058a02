package org.valnoria.mobile.ui.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import kotlin.math.roundToInt

/** The color a theme attribute resolves to (following a reference to a color resource). */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
}

fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

@JvmName("pxToDpOf")
fun Context.pxToDp(px: Int): Float = pxToDp(this, px)

fun spToPx(context: Context, sp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).roundToInt()

fun Context.toast(@StringRes textId: Int) {
    Toast.makeText(this, textId, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

/** Tints [drawable] in place with the color (or color state list) resource [colorId]. */
fun Context.tintDrawable(drawable: Drawable?, @ColorRes colorId: Int): Drawable? =
    drawable?.mutate()?.also { it.setTintList(getColorStateList(colorId)) }

fun Context.tintDrawable(@DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? =
    tintDrawable(getDrawable(drawableId), colorId)

fun Context.inflate(@LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(this).inflate(layoutId, root, attachToRoot)
