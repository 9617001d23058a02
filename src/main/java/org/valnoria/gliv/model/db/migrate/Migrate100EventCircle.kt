/*
 * Creates the EventCircle table when Room upgrades the database from version 99 to 100; the
 * composite key allows one row per event and circle pair.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate100EventCircle : Migration(99, 100) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventCircle` (`eventId` TEXT NOT NULL, `circleId` TEXT NOT NULL, `circleName` TEXT, `iconName` TEXT, `postId` TEXT, PRIMARY KEY(`eventId`, `circleId`))")
    }
}
