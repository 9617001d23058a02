/*
 * Copies single string entries from a SharedPreferences view into DataStore MutablePreferences,
 * one entry per call. The stored value is either copied as is or first passed through
 * EncryptUtil.decrypt. A null or blank value leaves the target key untouched.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import org.valnoria.mobile.util.EncryptUtil

internal object OauthSharedPreferencesMigration {
    /**
     * Names of the SharedPreferences entries, matching the property names of MigrationOauthData.
     */
    internal val KEYS = setOf(
        "accessTokenExpiration",
        "idTokenExpiration",
        "refreshTokenInactiveExpiration",
        "refreshTokenExpiration",
        "clientTokenExpiration",
        "accessToken",
        "idToken",
        "clientToken",
        "refreshToken",
        "username",
        "displayName",
        "churchAccountId",
        "userEmail",
        "churchCmisId",
        "churchCmisUuid",
    )

    internal fun migrateEncryptedStringPref(
        prefName: String,
        key: Preferences.Key<String>,
        sharedPrefsView: SharedPreferencesView,
        preferencesMutablePreferences: MutablePreferences,
    ) {
        // The raw string, or null when the entry is absent, goes to EncryptUtil.decrypt. Only a
        // non-null, non-blank result is written; otherwise any existing value under key stays.
        EncryptUtil.decrypt(sharedPrefsView.getString(prefName, null))
            ?.takeIf { it.isNotBlank() }
            ?.let { preferencesMutablePreferences[key] = it }
    }

    internal fun migrateStringPref(
        prefName: String,
        key: Preferences.Key<String>,
        sharedPrefsView: SharedPreferencesView,
        preferencesMutablePreferences: MutablePreferences,
    ) {
        // Works like the encrypted variant but copies the stored string unchanged. An absent or
        // blank entry writes nothing.
        sharedPrefsView.getString(prefName, null)
            ?.takeIf { it.isNotBlank() }
            ?.let { preferencesMutablePreferences[key] = it }
    }
}
