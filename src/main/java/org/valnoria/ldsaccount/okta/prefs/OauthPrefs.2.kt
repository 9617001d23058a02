package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger

/**
 * Treats blank strings like null, e.g. "  " becomes null.
 */
private fun String?.nullIfBlank() = if (this.isNullOrBlank()) null else this

/**
 * Logs every stored key and value, including account ids and emails.
 */
internal fun showAllPrefKeyValues(data: Preferences) {
    data.asMap().forEach { (key, value) ->
        Logger.i { "$key -> $value" }
    }
}
