/*
 * Moves the schema from 109 to 110 by adding a nullable threadId column to CirclePost.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate110CirclePost : Migration(109, 110) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * CirclePost
         */
        db.execSQL("ALTER TABLE `CirclePost` ADD `threadId` TEXT")
    }
}
