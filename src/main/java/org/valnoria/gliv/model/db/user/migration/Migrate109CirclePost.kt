/*
 * Moves the schema from 108 to 109 by creating CirclePost, keyed by postId, with its timestamp
 * stored as TEXT and the post body in postData.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate109CirclePost : Migration(108, 109) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * CirclePost
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `CirclePost` (`postId` TEXT NOT NULL, `circleId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `postData` TEXT NOT NULL, PRIMARY KEY(`postId`))"
        )
    }
}
