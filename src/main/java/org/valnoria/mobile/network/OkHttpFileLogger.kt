package org.valnoria.mobile.network

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.mobile.log.FileLoggingTree

/**
 * This is the file logger version of [HttpLoggingInterceptor.Logger]
 * @property fileLoggingTree the file logger tree to write to
 * @property priority the logging priority of the message
 * @property tag the tag to use when logging to Logcat (android); without it the default logger is used
 */
class OkHttpFileLogger(
    private val fileLoggingTree: FileLoggingTree,
    var priority: Int = Log.INFO,
    private val tag: String? = null,
) : HttpLoggingInterceptor.Logger {

    private val defaultLogger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT

    override fun log(message: String) {
        // Logcat is used only on the Android runtime with a tag; otherwise the OkHttp default
        // logger prints the message.
        if (isAndroid() && tag != null) {
            Log.println(priority, tag, message)
        } else {
            defaultLogger.log(message)
        }
        // Every message is written to the file log whichever console branch ran, at the same
        // priority.
        fileLoggingTree.log(priority, message)
    }

    private fun isAndroid(): Boolean {
        // The Android runtime reports "Dalvik" as java.vm.name, which tells it apart from a plain
        // JVM such as in unit tests.
        return "Dalvik" == System.getProperty("java.vm.name")
    }
}
