package org.valnoria.gliv.model.datastore.migration

import android.content.Context

/**
 * Contract for a one-shot migration step; it may suspend and is given a Context.
 */
interface AppMigration {
    suspend fun migrate(context: Context)
}
