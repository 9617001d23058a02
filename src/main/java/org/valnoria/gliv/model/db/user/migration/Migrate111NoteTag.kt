/*
 * Moves the schema from 110 to 111 by dropping the Tag view and the NoteTag table in one
 * transaction. IF EXISTS lets the drop succeed when either one is absent.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction

object Migrate111NoteTag : Migration(110, 111) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * NoteTag/Tag
         */
        db.transaction {
            db.execSQL("DROP VIEW IF EXISTS `Tag`")
            db.execSQL("DROP TABLE IF EXISTS `NoteTag`")
        }
    }
}
