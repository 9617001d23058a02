/*
 * Room migration from schema version 99 to 100 that adds the EventCircle table, keyed by the pair
 * of event id and circle id.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate100EventCircle : Migration(99, 100) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * EventCircle
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `EventCircle` (`eventId` TEXT NOT NULL, `circleId` TEXT NOT NULL, `circleName` TEXT, `iconName` TEXT, `postId` TEXT, PRIMARY KEY(`eventId`, `circleId`))"
        )
    }
}
