/*
 * Moves the schema from 106 to 107 by creating Favorite, keyed by id, with a required integer
 * sortIndex stored on each entry.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate107Favorite : Migration(106, 107) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Favorite
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `Favorite` (`sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `renditions` TEXT,
            `url` TEXT, PRIMARY KEY(`id`))
            """
        )
    }
}
