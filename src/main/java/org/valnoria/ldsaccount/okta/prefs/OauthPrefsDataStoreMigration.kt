/*
 * Builds DataStore preferences from an older SharedPreferences view for the signed-in user. It
 * first decrypts the stored username and returns the incoming preferences unchanged when there is
 * none. Otherwise it records that user as current and as the only member of the user id list. It
 * then copies each token, expiry and profile entry into DataStore keys, most of them suffixed with
 * the username. The result is a new Preferences object built from a mutable copy, so the input is
 * not modified.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valnoria.ldsaccount.okta.prefs.migration.OauthSharedPreferencesMigration
import org.valnoria.mobile.util.EncryptUtil

internal suspend fun oauthPrefsDataStoreMigration(view: SharedPreferencesView, preferences: Preferences): Preferences {

    EncryptUtil()

    val mutablePreferences = preferences.toMutablePreferences()

    // The username is kept encrypted in the view. Every per-user key below depends on its
    // decrypted value.
    val currentUsername = EncryptUtil.decrypt(view.getString("username"))

    // Without a username there is no way to name the per-user keys. The copy is returned as is and
    // no entries are written.
    if (currentUsername.isNullOrEmpty()) {
        return mutablePreferences.toPreferences()
    }

    val currentUserIdKey = stringPreferencesKey("CURRENT_USER_ID")
    val userIdIdListKey = stringPreferencesKey("USER_ID_LIST")
    val clientTokenExpirationKey = stringPreferencesKey("CLIENT-TOKEN-EXP")
    val clientTokenKey = stringPreferencesKey("CLIENT-TOKEN")
    stringPreferencesKey("ID-$currentUsername")
    // Suffixing with the username keeps each user's tokens apart. For example, user u1 gets
    // ACCESS-TOKEN-u1 and ACCESS-TOKEN-EXP-u1.
    val accessTokenExpirationKey = stringPreferencesKey("ACCESS-TOKEN-EXP-$currentUsername")
    val idTokenExpirationKey = stringPreferencesKey("ID-TOKEN-EXP-$currentUsername")
    val refreshTokenInactiveExpirationKey = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$currentUsername")
    val refreshTokenExpirationKey = stringPreferencesKey("REFRESH-TOKEN-EXP-$currentUsername")
    val accessTokenKey = stringPreferencesKey("ACCESS-TOKEN-$currentUsername")
    val idTokenKey = stringPreferencesKey("ID-TOKEN-$currentUsername")
    val refreshTokenKey = stringPreferencesKey("REFRESH-TOKEN-$currentUsername")
    val displayNameKey = stringPreferencesKey("DISPLAY-NAME-$currentUsername")
    val churchAccountIdKey = stringPreferencesKey("CHURCH-ACCOUNT-ID-$currentUsername")
    val userEmailKey = stringPreferencesKey("USER-EMAIL-$currentUsername")
    val churchCmisIdKey = stringPreferencesKey("CHURCH-CMIS-ID-$currentUsername")
    val churchCmisUuidKey = stringPreferencesKey("CHURCH-CMIS-UUID-$currentUsername")

    // The username itself becomes the stored current user id.
    mutablePreferences[currentUserIdKey] = currentUsername

    // The list is written as a one-element JSON string array. For example, u1 becomes ["u1"].
    mutablePreferences[userIdIdListKey] = "[\"$currentUsername\"]"

    // Each call names the view entry to read and the DataStore key to fill. Entries go through
    // either the encrypted or the plain string helper, and the pairing is set one by one in this
    // list.
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("clientToken", clientTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("clientTokenExpiration", clientTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("accessToken", accessTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("accessTokenExpiration", accessTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("idToken", idTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("idTokenExpiration", idTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("refreshToken", refreshTokenKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("refreshTokenExpiration", refreshTokenExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateStringPref("refreshTokenInactiveExpiration", refreshTokenInactiveExpirationKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("displayName", displayNameKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchAccountId", churchAccountIdKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("userEmail", userEmailKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchCmisId", churchCmisIdKey, view, mutablePreferences)
    OauthSharedPreferencesMigration.migrateEncryptedStringPref("churchCmisUuid", churchCmisUuidKey, view, mutablePreferences)

    // Converts the mutable copy back to immutable Preferences holding the new user id entries plus
    // whatever the helpers wrote.
    return mutablePreferences.toPreferences()
}
