/*
 * Marks one account as current by writing its id under the shared current-account key.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun OauthPrefsImpl.setCurrentChurchAccountIdPrefs(
    preferences: MutablePreferences,
    churchAccountId: String,
) {
    // Overwrites any earlier current id without checking it against the stored account list.
    preferences[authManagerKeys.currentChurchAccountId] = churchAccountId
}
