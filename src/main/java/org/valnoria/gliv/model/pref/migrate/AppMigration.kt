/*
 * Contract for a suspending migration step that runs with a Context.
 */
package org.valnoria.gliv.model.pref.migrate

import android.content.Context

interface AppMigration {
    suspend fun migrate(context: Context)
}
