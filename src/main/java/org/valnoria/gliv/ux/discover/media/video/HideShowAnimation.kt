/*
 * Fades one view in or out, and its listener shows the view when the fade starts and, at the end,
 * leaves it visible or sets it to GONE so it no longer takes layout space.
 */
package org.valnoria.gliv.ux.discover.media.video

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

internal class HideShowAnimation(
    private val animationView: View,
    private val toVisible: Boolean,
    duration: Long,
) : AnimationSet(false) {

    private inner class Listener : AnimationListener {
        /**
         * The view is set visible even when fading out, so the fade from full opacity is actually
         * seen.
         */
        override fun onAnimationStart(animation: Animation) {
            animationView.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            animationView.visibility = if (toVisible) View.VISIBLE else View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    init {
        addAnimation(
            AlphaAnimation(
                if (toVisible) 0f else 1f,
                if (toVisible) 1f else 0f
            ).apply {
                this.duration = duration
            }
        )
        setAnimationListener(Listener())
    }
}
