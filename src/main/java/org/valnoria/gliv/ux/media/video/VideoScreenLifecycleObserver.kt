/*
 * Acts as a lifecycle callback for the video activity that reacts only to ON_START and ignores
 * every other event.
 */
package org.valnoria.gliv.ux.media.video

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Draws the video edge to edge and hides the system bars each time the screen starts.
 */
class VideoScreenLifecycleObserver(val activity: VideoActivity) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Running on each start, not just once, restores immersive mode after the activity
            // comes back from the background.
            Lifecycle.Event.ON_START -> {
                // Turning off decor fitting lets content draw into the bar areas, so hiding them
                // leaves no empty strips.
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // A swipe shows the bars temporarily, and they hide again on their own.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            else -> Unit
        }
    }
}
