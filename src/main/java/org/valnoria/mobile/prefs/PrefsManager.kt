package org.valnoria.mobile.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Holds the application's default shared preferences; init must run (at app start) before they are read.
 */
object PrefsManager {
    private lateinit var appContext: Context

    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(appContext)

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
