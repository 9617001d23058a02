package org.valnoria.mobile.network

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/**
 * This is the common logging tag version of [HttpLoggingInterceptor.Logger]
 * @property tag the tag to use when logging to Logcat (android)
 * @property priority the logging priority of the message
 */
class OkHttpTagLogger(
    private val tag: String,
    var priority: Int = Log.INFO,
) : HttpLoggingInterceptor.Logger {

    private val defaultLogger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT

    override fun log(message: String) {
        // On a plain JVM android.util.Log is unavailable, so the OkHttp default logger is used and
        // priority is ignored.
        if (isAndroid()) {
            Log.println(priority, tag, message)
        } else {
            defaultLogger.log(message)
        }
    }

    private fun isAndroid(): Boolean {
        return "Dalvik" == System.getProperty("java.vm.name")
    }
}
