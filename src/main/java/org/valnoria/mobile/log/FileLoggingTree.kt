/*
 * Turns Timber calls into entries appended to a file: local time, a one-letter level, the tag or a
 * dash, the message, then any stack trace.
 */
package org.valnoria.mobile.log

import android.util.Log
import java.io.File
import java.time.LocalDateTime
import timber.log.Timber

/**
 * Appends each message, with time, priority and tag, to [file].
 */
class FileLoggingTree(private val file: File) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
        val text = buildString {
            append(LocalDateTime.now()).append(' ').append(level).append('/').append(tag ?: "-").append(": ").append(message).append('\n')
            if (t != null) append(Log.getStackTraceString(t)).append('\n')
        }
        // Locking on the tree keeps entries from threads that log at the same moment from
        // interleaving, and the folder is made again if it is missing.
        synchronized(this) {
            file.parentFile?.mkdirs()
            file.appendText(text)
        }
    }
}
