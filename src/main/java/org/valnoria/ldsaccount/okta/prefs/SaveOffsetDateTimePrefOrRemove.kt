/*
 * Formats an OffsetDateTime as ISO-8601 text with its offset, such as +02:00 or Z, and stores it
 * under a string preference key through the companion helper saveStringPrefOrRemove.
 */
package org.valnoria.ldsaccount.okta.prefs

import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl.Companion.saveStringPrefOrRemove
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The same formatter can parse the stored text back into an OffsetDateTime.
 */
internal fun OauthPrefsImpl.saveOffsetDateTimePrefOrRemovePrefs(
    preferences: MutablePreferences,
    key: Preferences.Key<String>,
    time: OffsetDateTime,
) =
    preferences.saveStringPrefOrRemove(key, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time))
