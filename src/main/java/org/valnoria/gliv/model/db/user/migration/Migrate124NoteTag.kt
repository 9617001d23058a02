/*
 * Inside one transaction, replaces any Tag view with a Tag table and then drops the NoteTag table.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate124NoteTag : Migration(123, 124) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.beginTransaction()
        try {
            // Exceptions from the two Tag statements are discarded, so the NoteTag drop still
            // runs. If that drop throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back.
            try {
                db.execSQL("DROP VIEW IF EXISTS `Tag`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            } catch (e: Exception) {}
            db.execSQL("DROP TABLE IF EXISTS `NoteTag`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
