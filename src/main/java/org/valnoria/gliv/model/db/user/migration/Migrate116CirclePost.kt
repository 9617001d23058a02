/*
 * Moves the schema from 115 to 116 inside a transaction it manages by hand. It empties CirclePost,
 * then rewrites the four date columns of every Event row. Each stored string is parsed with
 * ConvertDateTime.toTimestamp and formatted back with fromTimestamp.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.db.util.ConvertDateTime

object Migrate116CirclePost : Migration(115, 116) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.beginTransaction()
        try {
            /**
             * CirclePost
             */
            db.execSQL("DELETE FROM CirclePost")

            /**
             * Event
             */
            val sql = "SELECT id, creationDate, lastModified, startDateTime, endDateTime from Event"
            db.query(sql).use { cursor ->
                while (cursor.moveToNext()) {
                    // Each row is updated by its id with bound arguments. Cursor columns 1 to 4
                    // follow the order of the SELECT list, and column 0 is the id.
                    db.execSQL(
                        "UPDATE Event set creationDate = ?, lastModified = ?, " +
                                "startDateTime = ?, endDateTime = ? where id = ?",
                        arrayOf(
                            ConvertDateTime.fromTimestamp(ConvertDateTime.toTimestamp(cursor.getString(1))),
                            ConvertDateTime.fromTimestamp(ConvertDateTime.toTimestamp(cursor.getString(2))),
                            ConvertDateTime.fromTimestamp(ConvertDateTime.toTimestamp(cursor.getString(3))),
                            ConvertDateTime.fromTimestamp(ConvertDateTime.toTimestamp(cursor.getString(4))),
                            cursor.getString(0),
                        )
                    )
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // The exception is logged and not rethrown. Since setTransactionSuccessful was not
            // reached, endTransaction rolls back the delete and every update.
            Logger.e("Couldn't migrate to 116", e)
        } finally {
            db.endTransaction()
        }
    }
}
