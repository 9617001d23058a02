/*
 * Adds the Seen table, keyed by id and parentId together, so the same id can appear once under
 * each parent.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate119Seen : Migration(118, 119) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Seen` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`, `parentId`))")
    }
}
