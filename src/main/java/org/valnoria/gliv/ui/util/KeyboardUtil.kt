/*
 * Shows and hides the soft keyboard from a view or an activity. The view extensions first walk the
 * view's context wrappers to find the hosting activity, and do nothing if there is none.
 */
package org.valnoria.gliv.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard through the InputMethodManager.
 */
object KeyboardUtil {
    /**
     * Unwraps ContextWrapper layers until an Activity turns up. Returns null once the chain
     * reaches a context that is not a wrapper.
     */
    fun findActivity(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * Hides the keyboard of whatever view has focus in the activity, or of its content view.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.findViewById(android.R.id.content) ?: return
        hideSoftKeyboard(activity, view.windowToken)
    }

    fun hideSoftKeyboard(context: Context, windowToken: IBinder?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Shows the keyboard for the focused view of the activity.
     */
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Returns null when no activity hosts the view, and Unit otherwise.
 */
fun View.hideKeyboard(): Unit? {
    val activity = KeyboardUtil.findActivity(this)
    return activity?.hideKeyboard()
}

fun View.requestFocusAndShowKeyboard() {
    // Focus is requested before the lookup because showKeyboard returns early when the activity
    // has no focused view.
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
