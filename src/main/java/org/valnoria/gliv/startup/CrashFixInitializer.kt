/*
 * Wraps the default uncaught-exception handler so that three specific crash shapes are logged and
 * swallowed instead of ending the process. Anything else goes on to the handler that was installed
 * before. LoggingInitializer is a dependency, so Logger is configured before this handler can run.
 */
package org.valnoria.gliv.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class CrashFixInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Captured when create runs. If it is null, unmatched exceptions are simply dropped at the
        // end.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            when (e) {
                is CompletionHandlerException -> {
                    // Only the direct cause is checked. A CompletionHandlerException with any
                    // other cause falls through to the cause-chain scan below.
                    when (e.cause) {
                        is IllegalStateException -> {
                            Logger.e(e) { "Coroutine IllegalStateException" }
                            return@setDefaultUncaughtExceptionHandler
                        }
                    }
                }
                is IllegalArgumentException -> {
                    // The prefix match is case-sensitive and literal, so "Invalid offset: -12"
                    // also matches, while "Invalid offset: 5" does not.
                    if (e.message?.startsWith(prefix = "Invalid offset: -1", ignoreCase = false) == true) {
                        Logger.e(e) { "Coroutine InvalidOffset" }
                        return@setDefaultUncaughtExceptionHandler
                    }
                }
            }

            // Walks the exception and each of its causes. For example, a RuntimeException wrapping
            // IndexOutOfBoundsException("setSpan (-1 ...") is swallowed, and the outer exception
            // is the one logged.
            e.causesAsSequence().forEach {
                when(it) {
                    is IndexOutOfBoundsException -> {
                        if (it.message?.startsWith(prefix = "setSpan (-1", ignoreCase = false) == true) {
                            Logger.e(e) { "Coroutine SpanIndexException" }
                            return@setDefaultUncaughtExceptionHandler
                        }
                    }
                }
            }

            // Reached only when none of the cases above returned.
            defaultHandler?.uncaughtException(thread, e)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(LoggingInitializer::class.java)

    // The throwable followed by its chain of causes, stopping at a self-referencing cause
    private fun Throwable.causesAsSequence(): Sequence<Throwable> =
        generateSequence(this) { if (it.cause == it) null else it.cause }

}
