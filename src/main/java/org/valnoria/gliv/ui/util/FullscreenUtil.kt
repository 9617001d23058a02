/*
 * Hides and restores the status and navigation bars of a window. While hidden, the bars reappear
 * for a moment when the user swipes from an edge.
 */
package org.valnoria.gliv.ui.util

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object FullscreenUtil {

    fun enterFullScreen(window: Window, view: View) {
        WindowCompat.setDecorFitsSystemWindows(window, true)

        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * This only shows the bars again and leaves the decor-fits setting made on entry as it is.
     */
    fun exitFullScreen(window: Window, view: View) {
        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }
}
