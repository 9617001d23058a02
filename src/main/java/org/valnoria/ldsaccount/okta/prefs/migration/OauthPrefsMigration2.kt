/*
 * Rewrites stored OAuth preferences from per-username keys to per-church-account-id keys. migrate
 * reads the JSON username list from USER_ID_LIST and gathers each user's values into a
 * MigrationOauthData. It then writes those values back under keys suffixed with the church account
 * id and removes the username-suffixed ones. The current user and the user list carry over as
 * CURRENT_CHURCH_ACCOUNT_ID and a JSON list in CHURCH_ACCOUNT_ID_LIST, and both v1 keys are
 * dropped at the end. All reads come from the incoming snapshot and all writes go to a mutable
 * copy.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import co.touchlab.kermit.Logger

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.valnoria.ldsaccount.okta.prefs.showAllPrefKeyValues
import org.valnoria.mobile.datastore.PreferenceMigration

internal class OauthPrefsMigration2 : PreferenceMigration(from = 0) {

    /**
     * Returns a new Preferences built from currentData. If USER_ID_LIST is absent, the only change
     * is removing CURRENT_USER_ID and USER_ID_LIST, which does nothing for keys that are not
     * present.
     */
    override fun migrate(currentData: Preferences): Preferences {
        Logger.i { "Migrating OauthPrefs (version 1 -> 2)" }

        Logger.i { "=========== BEFORE ============" }
        // showAllPrefKeyValues is called here on the untouched input and again at the end on the
        // result, between the BEFORE and AFTER banners.
        currentData.showAllPrefKeyValues()

        // Lookups below keep reading currentData, so removing old keys from this copy never hides
        // a value that a later user in the loop still needs.
        val preferences = currentData.toMutablePreferences()

        /** V1 Keys */
        val CURRENT_USERNAME_KEY = stringPreferencesKey("CURRENT_USER_ID")
        val USERNAME_LIST_KEY = stringPreferencesKey("USER_ID_LIST")

        /** V2 Keys */
        val CURRENT_CHURCH_ACCOUNT_ID_KEY = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID")
        val CHURCH_ACCOUNT_ID_LIST_KEY = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST")

        // Holds a JSON array of usernames, for example ["alice","bob"].
        val usernameListJson = currentData[USERNAME_LIST_KEY]
        if (usernameListJson != null) {
            // If the stored value is not a JSON array of strings, decodeFromString throws, and
            // migrate exits with that exception instead of returning.
            val usernameList = Json.decodeFromString<List<String>>(usernameListJson)
            // mapNotNull keeps the list order and drops any username that has no
            // CHURCH-ACCOUNT-ID-<username> entry. Such a user is not written under new keys, and
            // the loop below does not remove its old keys. Every field other than the id and
            // username may be null.
            val migrationOauthDataList = usernameList.mapNotNull { username ->
                val id = stringPreferencesKey("ID-$username")
                val accessTokenExpiration = stringPreferencesKey("ACCESS-TOKEN-EXP-$username")
                val idTokenExpiration = stringPreferencesKey("ID-TOKEN-EXP-$username")
                val refreshTokenInactiveExpiration = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$username")
                val refreshTokenExpiration = stringPreferencesKey("REFRESH-TOKEN-EXP-$username")
                val accessToken = stringPreferencesKey("ACCESS-TOKEN-$username")
                val idToken = stringPreferencesKey("ID-TOKEN-$username")
                val refreshToken = stringPreferencesKey("REFRESH-TOKEN-$username")
                val displayName = stringPreferencesKey("DISPLAY-NAME-$username")
                val churchAccountId = stringPreferencesKey("CHURCH-ACCOUNT-ID-$username")
                val userEmail = stringPreferencesKey("USER-EMAIL-$username")
                val churchCmisId = stringPreferencesKey("CHURCH-CMIS-ID-$username")
                val churchCmisUuid = stringPreferencesKey("CHURCH-CMIS-UUID-$username")

                val churchAccountIdValue = currentData[churchAccountId]
                // The church account id is the one required value because it becomes the suffix of
                // every new key.
                if (churchAccountIdValue == null) null else {
                    MigrationOauthData(
                        churchAccountId = churchAccountIdValue,
                        username = username,
                        accessTokenExpiration = currentData[accessTokenExpiration],
                        idTokenExpiration = currentData[idTokenExpiration],
                        refreshTokenInactiveExpiration = currentData[refreshTokenInactiveExpiration],
                        refreshTokenExpiration = currentData[refreshTokenExpiration],
                        accessToken = currentData[accessToken],
                        idToken = currentData[idToken],
                        refreshToken = currentData[refreshToken],
                        displayName = currentData[displayName],
                        userEmail = currentData[userEmail],
                        churchCmisId = currentData[churchCmisId],
                        churchCmisUuid = currentData[churchCmisUuid],
                    )
                }
            }

            /** Save current church account id */
            val currentUsername = currentData[CURRENT_USERNAME_KEY]
            // If CURRENT_USER_ID is missing, or names a user dropped above,
            // CURRENT_CHURCH_ACCOUNT_ID is not written, so any value it already had stays as it
            // was.
            migrationOauthDataList.find { it.username == currentUsername }?.let {
                preferences[CURRENT_CHURCH_ACCOUNT_ID_KEY] = it.churchAccountId
            }

            /** Save all church account ids to list */
            preferences[CHURCH_ACCOUNT_ID_LIST_KEY] = Json.encodeToString(migrationOauthDataList.map { it.churchAccountId })

            // The id list written just above follows the same order as the kept users. For
            // example, alice with A1 and bob without an id gives ["A1"]. For each kept user, the
            // new-format keys are written first and the old ones are removed afterwards.
            migrationOauthDataList.forEach { migrationOauthData ->
                val churchAccountId = migrationOauthData.churchAccountId
                // New keys reuse the old prefixes with the church account id in place of the
                // username, so ACCESS-TOKEN-alice becomes ACCESS-TOKEN-A1. USERNAME-<id> is the
                // one added key, and it stores the username.
                val churchAccountIdKey = stringPreferencesKey("CHURCH-ACCOUNT-ID-$churchAccountId")
                val username = stringPreferencesKey("USERNAME-$churchAccountId")
                val accessTokenExpiration = stringPreferencesKey("ACCESS-TOKEN-EXP-$churchAccountId")
                val idTokenExpiration = stringPreferencesKey("ID-TOKEN-EXP-$churchAccountId")
                val refreshTokenInactiveExpiration = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$churchAccountId")
                val refreshTokenExpiration = stringPreferencesKey("REFRESH-TOKEN-EXP-$churchAccountId")
                val accessToken = stringPreferencesKey("ACCESS-TOKEN-$churchAccountId")
                val idToken = stringPreferencesKey("ID-TOKEN-$churchAccountId")
                val refreshToken = stringPreferencesKey("REFRESH-TOKEN-$churchAccountId")
                val displayName = stringPreferencesKey("DISPLAY-NAME-$churchAccountId")
                val userEmail = stringPreferencesKey("USER-EMAIL-$churchAccountId")
                val churchCmisId = stringPreferencesKey("CHURCH-CMIS-ID-$churchAccountId")
                val churchCmisUuid = stringPreferencesKey("CHURCH-CMIS-UUID-$churchAccountId")

                preferences[churchAccountIdKey] = migrationOauthData.churchAccountId
                preferences[username] = migrationOauthData.username
                // The indexed assignment evaluates to Unit, so let returns a non-null value and
                // remove runs only when the field is null. This clears any leftover new-format key
                // rather than keeping a stale value. For example, a null refresh token removes
                // REFRESH-TOKEN-A1 if it already existed.
                migrationOauthData.accessTokenExpiration?.let { preferences[accessTokenExpiration] = it } ?: preferences.remove(accessTokenExpiration)
                migrationOauthData.idTokenExpiration?.let { preferences[idTokenExpiration] = it } ?: preferences.remove(idTokenExpiration)
                migrationOauthData.refreshTokenInactiveExpiration?.let { preferences[refreshTokenInactiveExpiration] = it } ?: preferences.remove(refreshTokenInactiveExpiration)
                migrationOauthData.refreshTokenExpiration?.let { preferences[refreshTokenExpiration] = it } ?: preferences.remove(refreshTokenExpiration)
                migrationOauthData.accessToken?.let { preferences[accessToken] = it } ?: preferences.remove(accessToken)
                migrationOauthData.idToken?.let { preferences[idToken] = it } ?: preferences.remove(idToken)
                migrationOauthData.refreshToken?.let { preferences[refreshToken] = it } ?: preferences.remove(refreshToken)
                migrationOauthData.displayName?.let { preferences[displayName] = it } ?: preferences.remove(displayName)
                migrationOauthData.userEmail?.let { preferences[userEmail] = it } ?: preferences.remove(userEmail)
                migrationOauthData.churchCmisId?.let { preferences[churchCmisId] = it } ?: preferences.remove(churchCmisId)
                migrationOauthData.churchCmisUuid?.let { preferences[churchCmisUuid] = it } ?: preferences.remove(churchCmisUuid)

                // Remove old prefs
                migrationOauthData.username.let { username ->
                    val id = stringPreferencesKey("ID-$username")
                    val accessTokenExpiration = stringPreferencesKey("ACCESS-TOKEN-EXP-$username")
                    val idTokenExpiration = stringPreferencesKey("ID-TOKEN-EXP-$username")
                    val refreshTokenInactiveExpiration = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$username")
                    val refreshTokenExpiration = stringPreferencesKey("REFRESH-TOKEN-EXP-$username")
                    val accessToken = stringPreferencesKey("ACCESS-TOKEN-$username")
                    val idToken = stringPreferencesKey("ID-TOKEN-$username")
                    val refreshToken = stringPreferencesKey("REFRESH-TOKEN-$username")
                    val displayName = stringPreferencesKey("DISPLAY-NAME-$username")
                    val churchAccountId = stringPreferencesKey("CHURCH-ACCOUNT-ID-$username")
                    val userEmail = stringPreferencesKey("USER-EMAIL-$username")
                    val churchCmisId = stringPreferencesKey("CHURCH-CMIS-ID-$username")
                    val churchCmisUuid = stringPreferencesKey("CHURCH-CMIS-UUID-$username")

                    // These removals run after the writes above for the same user and only for
                    // users kept by mapNotNull.
                    preferences.remove(churchAccountId)
                    preferences.remove(accessTokenExpiration)
                    preferences.remove(idTokenExpiration)
                    preferences.remove(refreshTokenInactiveExpiration)
                    preferences.remove(refreshTokenExpiration)
                    preferences.remove(accessToken)
                    preferences.remove(idToken)
                    preferences.remove(refreshToken)
                    preferences.remove(displayName)
                    preferences.remove(userEmail)
                    preferences.remove(churchCmisId)
                    preferences.remove(churchCmisUuid)
                }
            }
        }

        // Both v1 keys are removed whether or not USER_ID_LIST existed.
        preferences.remove(CURRENT_USERNAME_KEY)
        preferences.remove(USERNAME_LIST_KEY)

        Logger.i { "=========== AFTER ============" }
        preferences.showAllPrefKeyValues()

        // toPreferences turns the mutable copy back into a read-only Preferences for the caller.
        return preferences.toPreferences()
    }
}
