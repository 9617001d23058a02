/*
 * Unit conversions through the application context and visibility helpers for views. The dp and sp
 * values round to whole pixels and, like px, need App.app set or the !! throws. The fades return
 * the ViewPropertyAnimator, or null when the view is already in the target state.
 */
package org.valnoria.gliv.ui.ext

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import org.valnoria.gliv.App
import org.valnoria.mobile.ui.ext.dpToPx
import org.valnoria.mobile.ui.ext.pxToDp
import org.valnoria.mobile.ui.ext.spToPx

val Float.dp: Int get() = dpToPx(App.app!!, this)
val Float.sp: Int get() = spToPx(App.app!!, this)

val Int.dp: Int get() = toFloat().dp
val Int.sp: Int get() = toFloat().sp

val Int.px: Float get() = pxToDp(App.app!!, this)

fun View.hide() {
    visibility = View.GONE
}

fun View.obscure() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * A hidden view whose alpha is already 1 appears at once, since alpha is not reset to 0 before
 * animating.
 */
fun View.fadeIn(durationMillis: Long = 500) =
    when {
        visibility == View.VISIBLE -> null
        else -> {
            show()
            animate()
                .alpha(1f)
                .setDuration(durationMillis)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        show()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }
    }

fun View.fadeOut(durationMillis: Long = 500) =
    when {
        // An INVISIBLE view still animates and ends as GONE.
        visibility == View.GONE -> null
        else -> animate()
            .alpha(0f)
            .setDuration(durationMillis)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    hide()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }
