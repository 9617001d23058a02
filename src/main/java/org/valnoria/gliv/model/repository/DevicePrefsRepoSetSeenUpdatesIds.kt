package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.first

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

/**
 * Separator for the stored id list (joinToString's default, which seenUpdatesIds splits on), so ids
 * must never contain one.
 */
private const val COMMA = ", "

/**
 * A non-empty set is merged with the stored ids, and an empty set clears them all; for example,
 * {a} plus stored {b} saves "a, b".
 */
internal suspend fun DevicePrefsRepo.setSeenUpdatesIds(seenUpdateIds: Set<String>) {
    var existingUpdateIds: Collection<String> = seenUpdatesIds.first()
    // An empty set of new ids clears the stored ids
    existingUpdateIds = if (seenUpdateIds.isEmpty()) emptySet() else seenUpdateIds + existingUpdateIds
    devicePreferenceDataSource.setValue(Keys.SEEN_UPDATES_IDS, existingUpdateIds.joinToString(COMMA))
}
