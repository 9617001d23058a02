/*
 * Writes one account's profile into preferences under that account's own keys. The username and
 * account id come from the caller, and the remaining fields come from UserInfoDto.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldsaccount.okta.dto.UserInfoDto

/**
 * Each field is handled on its own: a null value deletes that key, so a refreshed profile with no
 * email also clears the old email.
 */
internal fun OauthPrefsImpl.setJwtUserInfoPrefs(
    preferences: MutablePreferences,
    keys: OauthPrefsImpl.ChurchAccountKeys,
    username: String?,
    churchAccountId: String?,
    userInfo: UserInfoDto,
) {
    preferences.saveOrRemoveString(keys.username, username)
    preferences.saveOrRemoveString(keys.churchAccountId, churchAccountId)
    preferences.saveOrRemoveString(keys.churchCmisId, userInfo.churchCmisId)
    preferences.saveOrRemoveString(keys.churchCmisUuid, userInfo.churchCmisUuid)
    preferences.saveOrRemoveString(keys.displayName, userInfo.displayName)
    preferences.saveOrRemoveString(keys.userEmail, userInfo.email)
}

// Stores the value when present, otherwise removes the key
private inline fun MutablePreferences.saveOrRemoveString(key: Preferences.Key<String>, value: String?) {
    if (value != null) this[key] = value else remove(key)
}
