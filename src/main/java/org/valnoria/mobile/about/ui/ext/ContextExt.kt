package org.valnoria.mobile.about.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps, or null. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
