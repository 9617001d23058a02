/*
 * Feeds each index emitted by migrationFlow into a fresh MigrateCollector, which runs the pending
 * migrations from that index.
 */
package org.valnoria.gliv.model.datastore

import org.valnoria.gliv.util.ext.safeCollect

class MigrateRunner(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke() {
        source.migrationFlow.safeCollect { index -> MigrateCollector(source)(index) }
    }
}
