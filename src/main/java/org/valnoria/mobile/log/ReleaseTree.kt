package org.valnoria.mobile.log

import android.util.Log
import timber.log.Timber

/**
 * Logs to Logcat from INFO up; verbose and debug messages are dropped.
 */
class ReleaseTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
