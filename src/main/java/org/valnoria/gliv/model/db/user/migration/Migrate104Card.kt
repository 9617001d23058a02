/*
 * Moves the schema from 103 to 104 by creating Card, whose primary key is the pair of filters and
 * sort, so each filters value holds one card per sort position.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate104Card : Migration(103, 104) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Card
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `Card` (`filters` TEXT NOT NULL, `sort` INTEGER NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `renditions` TEXT,
            `url` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`filters`, `sort`))
            """
        )
    }
}
