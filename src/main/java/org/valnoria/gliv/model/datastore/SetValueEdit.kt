/*
 * Writes one typed value under one preferences key when invoked, as a reusable edit step.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SetValueEdit<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
