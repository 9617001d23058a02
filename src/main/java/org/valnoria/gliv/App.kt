/*
 * Hilt application class that publishes itself through a static reference and, at start-up, wraps
 * the current default uncaught-exception handler.
 */
package org.valnoria.gliv

import android.annotation.SuppressLint
import dagger.hilt.android.HiltAndroidApp
import org.valnoria.gliv.util.UncaughtExceptionHandler

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Assigned during construction, so app is already non-null when onCreate runs.
     */
    init {
        app = this
    }

    override fun onCreate() {
        super.onCreate()

        // The wrapper is installed only when a default handler already exists, and it receives
        // that handler.
        Thread.getDefaultUncaughtExceptionHandler()?.apply {
            Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(this))
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var app: App? = null
    }
}
