/*
 * Logs a corrupted OAuth preferences file and returns an empty Preferences set in its place, so
 * recovery starts with no stored OAuth values.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger

internal class OauthPrefsCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        Logger.e(ex) { "OAuthPrefs Corrupted" }
        return emptyPreferences()
    }
}
