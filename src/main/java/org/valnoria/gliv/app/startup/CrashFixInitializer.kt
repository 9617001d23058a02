/*
 * Replaces the process-wide uncaught exception handler with one that only logs three known crash
 * patterns through Timber. Every other throwable is passed to the handler that was installed
 * before. The declared dependency on LoggingInitializer makes androidx.startup run it first, so
 * Timber is set up before any crash is logged here.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.CompletionHandlerException
import timber.log.Timber

/**
 * Logs a few known crashes instead of passing them on to the previous default handler.
 */
class CrashFixInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The handler is captured before it is replaced; if there was none, crashes that match no
        // pattern are neither logged nor forwarded.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(thread: Thread, e: Throwable) {
                when {
                    e is CompletionHandlerException && e.cause is IllegalStateException -> Timber.e(e)

                    e is IllegalArgumentException && e.message?.startsWith("Invalid offset: -1") == true -> Timber.e(e)

                    isSetSpanIndexException(e) -> Timber.e(e)

                    else -> defaultHandler?.uncaughtException(thread, e)
                }
            }
        })
    }

    private fun isSetSpanIndexException(throwable: Throwable): Boolean {
        var t: Throwable? = throwable
        while (t != null) {
            if (t is IndexOutOfBoundsException && t.message?.startsWith("setSpan (-1") == true) return true

            // A throwable whose cause is itself ends the walk, which keeps the loop from spinning
            // on that self-reference.
            t = if (t.cause == t) null else t.cause
        }
        return false
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(LoggingInitializer::class.java)
}
