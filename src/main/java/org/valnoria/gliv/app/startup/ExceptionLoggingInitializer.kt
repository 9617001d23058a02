/*
 * Records the most recent uncaught exception in Prefs, then passes it on to the default handler
 * that was installed before. create looks up Prefs through a Hilt entry point on the application
 * context and wraps the existing default handler in a new one. dependencies makes PrefsInitializer
 * run first, so Prefs is ready when the handler is installed. On each crash the handler stores the
 * time, the message and a printed stack trace; getStackTrace builds that trace by printing through
 * a PrintStream into an in-memory stream.
 */
package org.valnoria.gliv.app.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.model.pref.Prefs
import java.io.IOException
import java.io.OutputStream
import java.io.PrintStream

class ExceptionLoggingInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExceptionLoggingInitializerInjector {
        fun getPrefs(): Prefs
    }

    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: error("Missing Application Context")
        val injector = EntryPoints.get(appContext, ExceptionLoggingInitializerInjector::class.java)

        val prefs = injector.getPrefs()

        // This is read before the handler is replaced so the new handler can chain to it. Without
        // it, the previously installed handler would never see the exception.
        val platformUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable? ->
            prefs.lastErrorTime = System.currentTimeMillis()
            // A null throwable or a null message is stored as an empty string rather than null.
            prefs.lastErrorMessage = e?.message ?: ""
            prefs.lastErrorDetails = getStackTrace(e)

            // Prefs are written before the call is forwarded, so the stored values are in place
            // before the previous handler runs.
            platformUncaughtExceptionHandler?.uncaughtException(t, e)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return listOf(PrefsInitializer::class.java)
    }

    private class StringOutputStream : OutputStream() {
        private val sb = StringBuilder()

        @Throws(IOException::class)
        override fun write(oneByte: Int) {
            // Each byte that PrintStream writes becomes one char in the builder.
            sb.append(oneByte.toChar())
        }

        override fun toString(): String {
            return sb.toString()
        }
    }

    private fun getStackTrace(throwable: Throwable?): String {
        // A null throwable, or one with no stack frames, gives an empty string and nothing is
        // printed.
        if (throwable == null || throwable.stackTrace.isEmpty()) return ""

        val byteArrayOutputStream = StringOutputStream()
        return PrintStream(byteArrayOutputStream).use { printStream ->
            throwable.printStackTrace(printStream)
            byteArrayOutputStream.toString()
        }
    }
}
