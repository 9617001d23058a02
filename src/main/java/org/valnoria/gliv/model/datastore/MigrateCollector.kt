/*
 * Runs the migrations list in order, starting at the given index, and saves the index of the next
 * migration after each success so that a later run resumes from there.
 */
package org.valnoria.gliv.model.datastore

import co.touchlab.kermit.Logger

class MigrateCollector(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(index: Int) {
        var innerIndex = index
        while (innerIndex < DevicePreferenceDataSource.migrations.size) {
            @Suppress("TooGenericExceptionCaught")
            try {
                DevicePreferenceDataSource.migrations[innerIndex].migrate(source.application)
                innerIndex++
                // Record the index of the next migration to run
                source.setValue(DevicePreferenceDataSource.Keys.MIGRATION, innerIndex)
            } catch (ex: Exception) {
                // The loop stops at the first failure while the saved index still points at the
                // failed migration; for example, starting at 0, if migration 1 fails the stored
                // value stays 1, so it is retried next time.
                Logger.e(ex) { "Migration $innerIndex failed" }
                return
            }
        }
    }
}
