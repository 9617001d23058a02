/*
 * Keeps a per-install identifier in the private "about" preferences file, creating a random UUID
 * the first time it is read and reusing it afterwards.
 */
package org.valnoria.mobile.about.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class AboutPrefs(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("about", Context.MODE_PRIVATE)

    /**
     * Synchronized so two threads reading at once cannot each generate and store a different UUID.
     */
    @get:Synchronized
    val appInstanceId: String
        get() {
            var appId: String? = preferences.getString(APP_INSTANCE_ID, "")
            if (appId.isNullOrBlank()) {
                appId = UUID.randomUUID().toString()
                val editor = preferences.edit()
                editor.putString(APP_INSTANCE_ID, appId)
                // apply writes to disk later, but the in-memory value updates at once, so the next
                // read returns this UUID.
                editor.apply()
            }

            return appId
        }

    companion object {
        private const val APP_INSTANCE_ID = "app_instance_id"
    }
}
