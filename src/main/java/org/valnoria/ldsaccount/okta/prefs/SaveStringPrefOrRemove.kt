/*
 * Exposes the companion helper saveStringPrefOrRemove as an OauthPrefsImpl extension that takes
 * the target preferences as a parameter.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.saveStringPrefOrRemove
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Passes key and value through unchanged, including a null value.
 */
internal fun OauthPrefsImpl.saveStringPrefOrRemovePrefs(
    preferences: MutablePreferences,
    key: Preferences.Key<String>,
    value: String?,
) =
    preferences.saveStringPrefOrRemove(key, value)
