/*
 * Filters uncaught exceptions before a downstream handler: those whose simple class name is listed
 * are only logged, and every other one is forwarded unchanged.
 */
package org.valnoria.gliv.util

import co.touchlab.kermit.Logger
import org.valnoria.mobile.log.CrashLogException

class UncaughtExceptionHandler(
    private val downstreamExceptionHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Matching is by simple name only, so a class with that name in any package is suppressed;
        // anonymous classes give null and never match.
        val exceptionName = exception::class.simpleName
        if (exceptionName in SUPPRESSED_EXCEPTIONS) {
            Logger.e(CrashLogException("UncaughtExceptionHandler")) { "Suppressing $exceptionName" }
        }

        // NOTE: We pass all non-suppressed exceptions to the downstream handler.
        if (exceptionName !in SUPPRESSED_EXCEPTIONS) {
            downstreamExceptionHandler.uncaughtException(thread, exception)
        }
    }

    private companion object {
        private val SUPPRESSED_EXCEPTIONS = listOf(
            "CannotDeliverBroadcastException",
        )
    }
}
