/*
 * Reads a username and password kept in the "ldsa" shared preferences file. Each value passes
 * through EncryptUtil when written and when read, and the whole file can be cleared.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.mobile.util.EncryptUtil

/**
 * Handles retrieving saved Okta-Authentication credentials from the app data.
 */
@Singleton
@Deprecated("Remove when WAM migration is no longer supported")
class WamPrefs @Inject constructor(context: Context, private val encryptUtil: EncryptUtil) {

    private val preferences = context.getSharedPreferences("ldsa", Context.MODE_PRIVATE)

    /**
     * clear removes every key in the file, not only the two credentials.
     */
    fun reset() = preferences.edit { clear() }

    /**
     * Requires both keys to be present and both decrypted values to be non-blank.
     */
    fun hasCredentials(): Boolean =
        preferences.contains(PREF_PASSWORD) &&
                password.isNotBlank() &&
                preferences.contains(PREF_USERNAME) &&
                username.isNotBlank()

    // Prefs: Credentials

    @Deprecated("Do not use WAM anymore... this function is for testing migration only")
    internal fun saveCredentials(username: String, password: String) {
        preferences.edit {
            putString(PREF_USERNAME, encryptUtil.encrypt(username))
            putString(PREF_PASSWORD, encryptUtil.encrypt(password))
        }
    }

    /**
     * A blank stored value is not decrypted and yields an empty string. password, by contrast,
     * decrypts whatever is stored, including the empty default.
     */
    val username: String
        get() = preferences.getString(PREF_USERNAME, "").orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { encryptUtil.decrypt(it) }
            .orEmpty()

    val password: String
        get() = encryptUtil.decrypt(preferences.getString(PREF_PASSWORD, ""))
            .orEmpty()

    companion object {
        private const val PREF_USERNAME = "data1"
        private const val PREF_PASSWORD = "data2"
    }
}
