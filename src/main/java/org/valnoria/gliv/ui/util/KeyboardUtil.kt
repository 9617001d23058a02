package org.valnoria.gliv.ui.util

import android.app.Activity
import android.view.View

/**
 * Returns null when no Activity is found for this view.
 */
fun View.hideKeyboard(): Unit? {
    val activity = KeyboardUtil.findActivity(this)
    return activity?.hideKeyboard()
}

fun View.requestFocusAndShowKeyboard() {
    // Focus is requested first so the keyboard attaches to this view.
    requestFocus()
    val activity = KeyboardUtil.findActivity(this)
    activity?.showKeyboard()
}

fun Activity.hideKeyboard() {
    KeyboardUtil.hideKeyboard(this)
}

fun Activity.showKeyboard() {
    KeyboardUtil.showKeyboard(this)
}
