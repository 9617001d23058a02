package org.valnoria.mobile.about.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AboutRemoteConfigPrefs(context: Application) {
    /**
     * Holds the application context so the prefs object never retains an activity.
     */
    private val context: Context = context.applicationContext
    /**
     * File name is scoped by package name, e.g. "com.example_about".
     */
    private val sharedPrefFilename: String = "${context.packageName}_about"

    fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)
    }
}
