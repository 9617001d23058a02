package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import org.valnoria.ldsaccount.okta.prefs.migration.OauthSharedPreferencesMigration
import org.valnoria.mobile.util.EncryptUtil

/**
 * Migrates a single-user SharedPreferences login into per-user DataStore keys, suffixed with the
 * decrypted username. Returns the input preferences unchanged when no username is stored.
 */
internal suspend fun oauthPrefsDataStoreMigration(view: SharedPreferencesView, preferences: Preferences): Preferences {

    // The instance is created and then discarded, so only its construction runs; it precedes the
    // first EncryptUtil.decrypt call.
    EncryptUtil()

    val mutablePreferences = preferences.toMutablePreferences()

    val currentUsername = EncryptUtil.decrypt(view.getString("username"))

    // With no username there is no user to key the entries by, so nothing is migrated.
    if (currentUsername.isNullOrEmpty()) {
        return mutablePreferences.toPreferences()
    }

    val currentUserIdKey = PreferencesKeys.stringKey("CURRENT_USER_ID")
    val userIdIdListKey = PreferencesKeys.stringKey("USER_ID_LIST")
    val clientTokenExpirationKey = PreferencesKeys.stringKey("CLIENT-TOKEN-EXP")
    val clientTokenKey = PreferencesKeys.stringKey("CLIENT-TOKEN")
    // This key is built but never stored or read.
    PreferencesKeys.stringKey("ID-$currentUsername")
    val accessTokenExpirationKey = PreferencesKeys.stringKey("ACCESS-TOKEN-EXP-$currentUsername")
    val idTokenExpirationKey = PreferencesKeys.stringKey("ID-TOKEN-EXP-$currentUsername")
    val refreshTokenInactiveExpirationKey = PreferencesKeys.stringKey("REFRESH-TOKEN-INACTIVE-EXP-$currentUsername")
    val refreshTokenExpirationKey = PreferencesKeys.stringKey("REFRESH-TOKEN-EXP-$currentUsername")
    val accessTokenKey = PreferencesKeys.stringKey("ACCESS-TOKEN-$currentUsername")
    val idTokenKey = PreferencesKeys.stringKey("ID-TOKEN-$currentUsername")
    val refreshTokenKey = PreferencesKeys.stringKey("REFRESH-TOKEN-$currentUsername")
    val displayNameKey = PreferencesKeys.stringKey("DISPLAY-NAME-$currentUsername")
    val churchAccountIdKey = PreferencesKeys.stringKey("CHURCH-ACCOUNT-ID-$currentUsername")
    val userEmailKey = PreferencesKeys.stringKey("USER-EMAIL-$currentUsername")
    val churchCmisIdKey = PreferencesKeys.stringKey("CHURCH-CMIS-ID-$currentUsername")
    val churchCmisUuidKey = PreferencesKeys.stringKey("CHURCH-CMIS-UUID-$currentUsername")

    // The username becomes the current user id, so later per-user lookups resolve to the suffixed
    // keys written below.
    mutablePreferences[currentUserIdKey] = currentUsername

    // The list holds only this user, as a JSON array; for username "abc" it is ["abc"].
    mutablePreferences[userIdIdListKey] = "[\"$currentUsername\"]"

    // Client token keys carry no username suffix, so they are shared rather than per user.
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("clientToken", clientTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("clientTokenExpiration", clientTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("accessToken", accessTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("accessTokenExpiration", accessTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("idToken", idTokenKey, view, mutablePreferences)
    // The old idTokenExpiration value goes through the encrypted-string path, unlike the other
    // expirations, which are plain strings.
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("idTokenExpiration", idTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("refreshToken", refreshTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("refreshTokenExpiration", refreshTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("refreshTokenInactiveExpiration", refreshTokenInactiveExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("displayName", displayNameKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchAccountId", churchAccountIdKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("userEmail", userEmailKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchCmisId", churchCmisIdKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchCmisUuid", churchCmisUuidKey, view, mutablePreferences)

    return mutablePreferences.toPreferences()
}
