/*
 * Clears one account's stored OAuth entries inside a DataStore edit. It builds that account's keys
 * from the given id. When the stored id matches, it reads the stored user data, then deletes the
 * id, token, expiration, name, email and CMIS entries. The shared account id list is not changed
 * here.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.runBlocking
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.ChurchAccountKeys

private class OauthPrefsImplClearAllUserPrefsTransform(
    private val impl: OauthPrefsImpl,
    private val churchAccountId: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The keys are derived from the id string alone, so the transform needs no stored state to
        // find the entries it removes.
        val keys: ChurchAccountKeys = ChurchAccountKeys(churchAccountId)
        // Reads the stored user data of this account before its keys are removed
        if (preferences[keys.churchAccountId] == churchAccountId) {
            val userOauthData = runBlocking { impl.getUserOauthData(churchAccountId) }
            val username = preferences[keys.username]
            // Expiration entries are parsed into dates through the impl's decoder. The token and
            // profile entries below are read as plain strings, with blank values treated as
            // missing.
            val accessTokenExpiration = impl.decodeOffsetDateTimePref(preferences, keys.accessTokenExpiration)
            val idTokenExpiration = impl.decodeOffsetDateTimePref(preferences, keys.idTokenExpiration)
            val refreshTokenInactiveExpiration =
                impl.decodeOffsetDateTimePref(preferences, keys.refreshTokenInactiveExpiration)
            val refreshTokenExpiration = impl.decodeOffsetDateTimePref(preferences, keys.refreshTokenExpiration)
            val accessToken = preferences[keys.accessToken]?.nullIfBlank()
            val idToken = preferences[keys.idToken]?.nullIfBlank()
            val refreshToken = preferences[keys.refreshToken]?.nullIfBlank()
            val displayName = preferences[keys.displayName]?.nullIfBlank()
            val userEmail = preferences[keys.userEmail]?.nullIfBlank()
            val churchCmisId = preferences[keys.churchCmisId]?.nullIfBlank()
            val churchCmisUuid = preferences[keys.churchCmisUuid]?.nullIfBlank()
        }
        // Removal runs even when the stored id did not match. Removing an absent key leaves the
        // preferences unchanged, so clearing an id with no entries does nothing.
        preferences.remove(keys.churchAccountId)
        preferences.remove(keys.accessTokenExpiration)
        preferences.remove(keys.idTokenExpiration)
        preferences.remove(keys.refreshTokenInactiveExpiration)
        preferences.remove(keys.refreshTokenExpiration)
        preferences.remove(keys.idToken)
        preferences.remove(keys.accessToken)
        preferences.remove(keys.refreshToken)
        preferences.remove(keys.displayName)
        preferences.remove(keys.churchAccountId)
        preferences.remove(keys.userEmail)
        preferences.remove(keys.churchCmisId)
        preferences.remove(keys.churchCmisUuid)
    }
}
