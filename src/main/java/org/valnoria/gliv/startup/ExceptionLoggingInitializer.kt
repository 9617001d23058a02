/*
 * Records the last uncaught exception in DevicePrefsRepo and then passes it on to the previously
 * installed handler. It stores the crash time in epoch milliseconds, the message, and the printed
 * stack trace. StringOutputStream captures the printStackTrace output as text. PrefsInitializer is
 * declared as a dependency so that it runs first.
 */
package org.valnoria.gliv.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import java.io.OutputStream
import java.io.PrintStream
import org.valnoria.gliv.model.repository.DevicePrefsRepo

class ExceptionLoggingInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appContext = (context.applicationContext ?: throw IllegalStateException("Missing Application Context"))
        val injector = EntryPoints.get(appContext, ExceptionLoggingInitializerInjector::class.java)
        val prefs = injector.prefs

        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            val timestamp = System.currentTimeMillis()
            // A null message is stored as an empty string.
            val message = ex.message ?: ""
            // When the top-level frame array is empty, nothing is printed and an empty string is
            // stored, even if causes carry frames.
            val stackTrace = ex.stackTrace.takeIf { it.isNotEmpty() }?.let {
                StringOutputStream().run {
                    val stream = PrintStream(this)
                    ex.printStackTrace(stream)
                    // The text is read before the stream is closed and is then returned as the
                    // stack trace.
                    toString().run {
                        stream.close()
                        this
                    }
                }
            } ?: ""

            // Saved before delegating, because the default handler normally terminates the
            // process.
            prefs.setLastErrorPrefs(timestamp, message, stackTrace)

            defaultHandler?.uncaughtException(thread, ex)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PrefsInitializer::class.java)

    class StringOutputStream : OutputStream() {
        val builder = StringBuilder()

        override fun toString(): String {
            return builder.toString()
        }

        // Each written byte is appended as one char.
        override fun write(b: Int) {
            builder.append(b.toChar())
        }
    }

    interface ExceptionLoggingInitializerInjector {
        val prefs: DevicePrefsRepo
    }
}
