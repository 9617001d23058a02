/*
 * Stores two feedback strings in a private preferences file named after the package plus "_about",
 * applying writes asynchronously and reading missing keys as empty strings.
 */
package org.valnoria.mobile.about.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AboutRemoteConfigPrefs(context: Application) {
    private val context: Context = context.applicationContext
    private val sharedPrefFilename: String = "${context.packageName}_about"

    /**
     * Looked up on each access; the platform returns the same instance for the same file name, so
     * repeated calls stay cheap.
     */
    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)

    /** The feedback service credentials, stored as given (encrypted). */
    var feedbackUsername: String
        get() = sharedPreferences.getString("feedback_username", null).orEmpty()
        set(value) = sharedPreferences.edit().putString("feedback_username", value).apply()

    /**
     * Same rules as feedbackUsername: a missing key reads as an empty string and writes are
     * asynchronous.
     */
    var feedbackPassword: String
        get() = sharedPreferences.getString("feedback_password", null).orEmpty()
        set(value) = sharedPreferences.edit().putString("feedback_password", value).apply()
}
