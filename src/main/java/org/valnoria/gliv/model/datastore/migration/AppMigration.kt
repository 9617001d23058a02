package org.valnoria.gliv.model.datastore.migration

import android.content.Context

/**
 * Contract for a one-shot migration step whose result type is left open.
 */
interface AppMigration {
    suspend fun migrate(context: Context)
}
