/*
 * Keeps OAuth tokens, their expiry times and profile fields for several church accounts, plus one
 * shared client token, in a single Preferences DataStore built by
 * EncryptedPreferenceDataStoreSingletonDelegate. Values for each account sit under keys that end
 * in the account id; these key sets are built on first use and cached in a map. The list of
 * signed-in ids is stored as one JSON array string, and the current account as a plain id string.
 * Each read is a Flow mapped from the store's data with repeats dropped, and each write is a
 * suspend edit where null removes the key. setCurrentChurchAccountId only accepts an id already
 * added through addChurchAccountId, and clearAllUserPrefs deletes an account's keys before
 * dropping its id from the list.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.DisplayName
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.UserEmail
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.prefs.EncryptedPreferenceDataStoreSingletonDelegate

class OauthPrefsImpl(
    val application: Application,
) : OauthPrefs {

    /**
     * Shared JSON codec used to encode and decode the stored list of account ids.
     */
    internal val json = Json.Default
    /**
     * Handed to the DataStore delegate as a lambda, so the delegate reads it lazily rather than
     * when the property is declared.
     */
    internal val version = 2
    internal val authManagerKeys = AuthManagerKeys()
    internal val clientKeys = ClientKeys()
    /**
     * Caches one key set per account id so repeated calls reuse the same keys; ChurchAccountKeys
     * is a data class, so a rebuilt set with the same id would compare equal anyway.
     */
    private val churchAccountKeysMap = mutableMapOf<ChurchAccountId, ChurchAccountKeys>()

    /**
     * This is the dataStore factory.  However, we're protecting the creation of the preferences file by handling
     * corruption exceptions and encrypting the preferences file.
     */
    private val Context.dataStore: DataStore<Preferences> by EncryptedPreferenceDataStoreSingletonDelegate(
        ReplaceFileCorruptionHandler { emptyPreferences() },
        { version },
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

    /**
     * Creates the key set on first request for an id and returns the cached instance afterwards.
     */
    private fun getChurchAccountIdKeys(churchAccountId: ChurchAccountId): ChurchAccountKeys {
        return churchAccountKeysMap.getOrPut(churchAccountId) {
            ChurchAccountKeys(churchAccountId)
        }
    }

    /**
     * Shared read path for the nullable string fields: the raw value goes through nullIfBlank and
     * is then trimmed, and the Flow only emits when that result changes.
     */
    private fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?> =
        application.dataStore.data.map { prefs -> prefs[key]?.nullIfBlank()?.trim() }
            .distinctUntilChanged()

    /**
     * Thin suspend wrapper that runs the companion helper inside its own edit, so every setter
     * that uses it is one separate transaction.
     */
    private suspend fun saveStringPrefOrRemove(key: Preferences.Key<String>, value: String?) {
        application.dataStore.edit { preferences -> preferences.saveStringPrefOrRemove(key, value) }
    }

    /**
     * Returns false both when the id is missing from the list and when no list is stored at all.
     */
    private suspend fun churchAccountIdExists(churchAccountId: ChurchAccountId): Boolean {
        return getChurchAccountIdsFlow().first()?.contains(churchAccountId) == true
    }

    /**
     * Runs two edits in sequence: this one removes the thirteen per-account keys, then
     * removeChurchAccountId updates the id list and the current id. Client token keys are shared
     * and are left alone.
     */
    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) {
        // Delete all stored information
        application.dataStore.edit { preferences ->
            val keys = getChurchAccountIdKeys(churchAccountId)
            preferences.remove(keys.churchAccountId)
            preferences.remove(keys.username)
            preferences.remove(keys.accessTokenExpiration)
            preferences.remove(keys.idTokenExpiration)
            preferences.remove(keys.refreshTokenInactiveExpiration)
            preferences.remove(keys.refreshTokenExpiration)
            preferences.remove(keys.accessToken)
            preferences.remove(keys.idToken)
            preferences.remove(keys.refreshToken)
            preferences.remove(keys.displayName)
            preferences.remove(keys.userEmail)
            preferences.remove(keys.churchCmisId)
            preferences.remove(keys.churchCmisUuid)
        }

        removeChurchAccountId(churchAccountId)
    }

    /**
     * A missing token becomes AccessToken with an empty string rather than null, unlike the
     * refresh token Flow, which emits null.
     */
    override fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        return application.dataStore.data.map { preferences -> AccessToken(preferences[keys.accessToken].orEmpty()) }
            .distinctUntilChanged()
    }

    /**
     * Emits null when the list key is absent or blank; otherwise the whole JSON array is decoded
     * each time the store changes, and a malformed array makes decodeFromString throw inside the
     * Flow.
     */
    override fun getChurchAccountIdsFlow(): Flow<List<ChurchAccountId>?> =
        application.dataStore.data.map { preferences ->
            preferences[authManagerKeys.churchAccountIdList]?.nullIfBlank()?.let {
                json.decodeFromString<List<ChurchAccountId>>(it)
            }
        }
            .distinctUntilChanged()

    override fun getChurchCmisIdFlow(churchAccountId: ChurchAccountId) =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).churchCmisId)
            .map { it?.let(::ChurchCmisId) }

    /**
     * A missing or unparseable expiry decodes to DAWN_OF_TIME, so callers get an instant at the
     * 1970 epoch rather than null.
     */
    override fun getClientTokenExpirationFlow(): Flow<ClientTokenExpiration> =
        application.dataStore.data.map { preferences ->
            ClientTokenExpiration(preferences.decodeOffsetDateTimePref(clientKeys.clientTokenExpiration))
        }
            .distinctUntilChanged()

    override fun getClientTokenFlow(): Flow<ClientToken> =
        application.dataStore.data.map { preferences -> ClientToken(preferences[clientKeys.clientToken].orEmpty()) }
            .distinctUntilChanged()

    /**
     * The value compared and wrapped here is the raw id string written by
     * setCurrentChurchAccountId.
     */
    override fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?> =
        application.dataStore.data.map { preferences ->
            // no current account is null: a ChurchAccountId can't be blank
            preferences[authManagerKeys.currentChurchAccountId].nullIfBlank()?.let(::ChurchAccountId)
        }
            .distinctUntilChanged()

    override fun getDisplayNameFlow(churchAccountId: ChurchAccountId) =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).displayName)
            .map { it?.let(::DisplayName) }

    /**
     * Repeats are dropped on the OffsetDateTime before wrapping, so a store change to some other
     * key emits nothing here.
     */
    override fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        return application.dataStore.data.map { preferences ->
            preferences.decodeOffsetDateTimePref(keys.refreshTokenExpiration)
        }
            .distinctUntilChanged()
            .map { RefreshTokenExpiration(it) }
    }

    override fun getRefreshTokenFlow(churchAccountId: ChurchAccountId) =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).refreshToken)
            .map { it?.let(::RefreshToken) }

    override fun getRefreshTokenInactiveExpirationFlow(
        churchAccountId: ChurchAccountId,
    ): Flow<RefreshTokenInactiveExpiration> {
        val keys = getChurchAccountIdKeys(churchAccountId)
        return application.dataStore.data.map { preferences ->
            preferences.decodeOffsetDateTimePref(keys.refreshTokenInactiveExpiration)
        }
            .distinctUntilChanged()
            .map { RefreshTokenInactiveExpiration(it) }
    }

    override fun getUserEmailFlow(churchAccountId: ChurchAccountId) =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).userEmail)
            .map { it?.let(::UserEmail) }

    override fun getUsernameFlow(churchAccountId: ChurchAccountId) =
        getPrefStringFlow(getChurchAccountIdKeys(churchAccountId).username)
            .map { it?.let(::Username) }

    /**
     * Decoding, the duplicate check and the write all happen in one edit; with no stored list, the
     * new list starts empty and holds just this id.
     */
    override suspend fun addChurchAccountId(churchAccountId: ChurchAccountId) {
        application.dataStore.edit { preferences ->
            val churchAccountIds = preferences[authManagerKeys.churchAccountIdList]?.nullIfBlank()
                ?.let { json.decodeFromString<List<ChurchAccountId>>(it) }?.toMutableList() ?: mutableListOf()
            // Returning early leaves the stored list untouched when the id is already present, so each
            // id appears at most once. The read and the write happen within one edit, so concurrent
            // calls each see the list as left by the previous edit.
            if (churchAccountId in churchAccountIds) return@edit
            churchAccountIds += churchAccountId
            // The whole list is encoded again each time; adding "b" to ["a"] stores ["a","b"].
            preferences[authManagerKeys.churchAccountIdList] = json.encodeToString<List<ChurchAccountId>>(churchAccountIds)
        }
    }

    /**
     * Unlike addChurchAccountId, the list is read through the Flow before the edit starts, so the
     * edit writes that snapshot minus the id. If the id is absent, the same list is written back;
     * if no list exists, an empty JSON array is stored.
     */
    private suspend fun removeChurchAccountId(churchAccountId: ChurchAccountId) {
        val churchAccountIds = getChurchAccountIdsFlow().first()?.toMutableList() ?: mutableListOf()
        churchAccountIds -= churchAccountId
        application.dataStore.edit { preferences ->
            preferences[authManagerKeys.churchAccountIdList] = json.encodeToString<List<ChurchAccountId>>(churchAccountIds)
            // the removed account can no longer be the current one
            if (preferences[authManagerKeys.currentChurchAccountId] == churchAccountId.value) {
                preferences.remove(authManagerKeys.currentChurchAccountId)
            }
        }
    }

    /**
     * Writes the time in ISO_OFFSET_DATE_TIME form, which keeps the offset, matching the formatter
     * decodeOffsetDateTimePref parses with; null removes the key.
     */
    private suspend fun saveOffsetDateTimePrefOrRemove(
        key: Preferences.Key<String>,
        value: OffsetDateTime?,
    ) {
        application.dataStore.edit { preferences ->
            preferences.saveStringPrefOrRemove(key, value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }
    }

    override suspend fun setAccessToken(
        churchAccountId: ChurchAccountId,
        accessToken: AccessToken?,
    ) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).accessToken, accessToken?.value)
    }

    override suspend fun setAccessTokenExpiration(
        churchAccountId: ChurchAccountId,
        accessTokenExpiration: AccessTokenExpiration?,
    ) {
        saveOffsetDateTimePrefOrRemove(
            getChurchAccountIdKeys(churchAccountId).accessTokenExpiration,
            accessTokenExpiration?.value,
        )
    }

    override suspend fun setClientToken(clientToken: ClientToken?) {
        saveStringPrefOrRemove(clientKeys.clientToken, clientToken?.value)
    }

    override suspend fun setClientTokenExpiration(expiration: ClientTokenExpiration?) {
        saveOffsetDateTimePrefOrRemove(clientKeys.clientTokenExpiration, expiration?.value)
    }

    override suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId) {
        // Checks membership against the stored id list first, so an id must be added through
        // addChurchAccountId before it can be made current.
        if (!churchAccountIdExists(churchAccountId)) throw IllegalStateException("Cannot set currentChurchAccountId to [${churchAccountId.value}]... the user does not exist in the churchAccountId list (not sign-in user)")
        application.dataStore.edit { preferences ->
            preferences[authManagerKeys.currentChurchAccountId] = churchAccountId.value
        }
    }

    override suspend fun setIdToken(churchAccountId: ChurchAccountId, idToken: IdToken?) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).idToken, idToken?.value)
    }

    override suspend fun setIdTokenExpiration(
        churchAccountId: ChurchAccountId,
        idTokenExpiration: IdTokenExpiration?,
    ) {
        saveOffsetDateTimePrefOrRemove(
            getChurchAccountIdKeys(churchAccountId).idTokenExpiration,
            idTokenExpiration?.value,
        )
    }

    /**
     * Key set is resolved before the edit; the fields are then written by setJwtUserInfoPrefs
     * within a single edit, so its changes commit together.
     */
    override suspend fun setJwtUserInfo(
        churchAccountId: ChurchAccountId,
        username: Username,
        userInfoDto: UserInfoDto,
    ) {
        val keys = getChurchAccountIdKeys(churchAccountId)
        application.dataStore.edit {
            setJwtUserInfoPrefs(
                preferences = it,
                keys = keys,
                username = username.value,
                churchAccountId = churchAccountId.value,
                userInfo = userInfoDto,
            )
        }
    }

    override suspend fun setRefreshToken(
        churchAccountId: ChurchAccountId,
        refreshToken: RefreshToken?,
    ) {
        saveStringPrefOrRemove(getChurchAccountIdKeys(churchAccountId).refreshToken, refreshToken?.value)
    }

    override suspend fun setRefreshTokenExpiration(
        churchAccountId: ChurchAccountId,
        refreshTokenExpiration: RefreshTokenExpiration?,
    ) {
        saveOffsetDateTimePrefOrRemove(
            getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration,
            refreshTokenExpiration?.value,
        )
    }

    override suspend fun setRefreshTokenInactiveExpiration(
        churchAccountId: ChurchAccountId,
        refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration?,
    ) {
        saveOffsetDateTimePrefOrRemove(
            getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration,
            refreshTokenInactiveExpiration?.value,
        )
    }

    /**
     * Every key name embeds the account id, so accounts never share entries; for id "abc" the
     * username key is "USERNAME-abc". Each new field here must also be added to the removals in
     * clearAllUserPrefs.
     */
    data class ChurchAccountKeys(val id: ChurchAccountId) {
        val churchAccountId = stringPreferencesKey("CHURCH-ACCOUNT-ID-${id.value}")
        val username = stringPreferencesKey("USERNAME-${id.value}")
        val accessTokenExpiration = stringPreferencesKey("ACCESS-TOKEN-EXP-${id.value}")
        val idTokenExpiration = stringPreferencesKey("ID-TOKEN-EXP-${id.value}")
        val refreshTokenInactiveExpiration = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-${id.value}")
        val refreshTokenExpiration = stringPreferencesKey("REFRESH-TOKEN-EXP-${id.value}")
        val accessToken = stringPreferencesKey("ACCESS-TOKEN-${id.value}")
        val idToken = stringPreferencesKey("ID-TOKEN-${id.value}")
        val refreshToken = stringPreferencesKey("REFRESH-TOKEN-${id.value}")
        val displayName = stringPreferencesKey("DISPLAY-NAME-${id.value}")
        val userEmail = stringPreferencesKey("USER-EMAIL-${id.value}")
        val churchCmisId = stringPreferencesKey("CHURCH-CMIS-ID-${id.value}")
        val churchCmisUuid = stringPreferencesKey("CHURCH-CMIS-UUID-${id.value}")
    }

    /**
     * Keys for the client token, shared by all accounts and not suffixed with any id.
     */
    data class ClientKeys(
        val clientTokenExpiration: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN-EXP"),
        val clientToken: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN"),
    )

    /**
     * Account bookkeeping keys: the current id as a raw string and the id list as a JSON array
     * string.
     */
    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )

    companion object {
        /**
         * Fallback instant, the Unix epoch in UTC, returned whenever a stored time is absent or
         * cannot be parsed.
         */
        private val DAWN_OF_TIME =
            OffsetDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)

        /**
         * Never returns null: blank or missing values give DAWN_OF_TIME directly, and parse
         * failures are logged with the offending string before falling back to it.
         */
        internal fun Preferences.decodeOffsetDateTimePref(preferencesKey: Preferences.Key<String>): OffsetDateTime {
            val timeString = this[preferencesKey]?.nullIfBlank()
            return if (timeString.isNullOrBlank()) {
                DAWN_OF_TIME
            } else {
                try {
                    OffsetDateTime.parse(timeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    Logger.e("Failed to parse time string: $timeString", e)
                    DAWN_OF_TIME
                }
            }
        }

        /**
         * Null removes the key instead of storing a value, so readers see the field as absent; an
         * empty string is stored as is.
         */
        internal fun MutablePreferences.saveStringPrefOrRemove(
            preferencesKey: Preferences.Key<String>,
            value: String?,
        ) {
            if (value != null) {
                this[preferencesKey] = value
            } else {
                this.remove(preferencesKey)
            }
        }
    }
}
