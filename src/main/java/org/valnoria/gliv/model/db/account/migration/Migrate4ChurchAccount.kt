/*
 * Moves Account from schema 3 to 4 by rebuilding the table with churchAccountId as its primary
 * key. The old table is renamed, a new one is created, every row is copied value by value, and the
 * old copy is dropped, all inside one transaction.
 */
package org.valnoria.gliv.model.db.account.migration

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate4ChurchAccount : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // The same list drives both the SELECT and the INSERT, so the order must stay identical.
        // The old table must already have each of these columns, since the SELECT names them all.
        val columns = arrayOf(
            "churchAccountId",
            "userName",
            "pin",
            "declinedPin",
            "lastUse",
            "renditions",
            "churchCmisId",
            "displayName",
            "userEmail",
        )

        // The rename, create, copy and drop succeed or fail together; an exception rolls back to
        // the original Account table.
        db.beginTransaction()
        try {
            db.execSQL("ALTER TABLE `Account` RENAME TO `Account_old`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`churchAccountId` TEXT NOT NULL,\n                            `userName` TEXT NOT NULL,\n                            `pin` TEXT NOT NULL,\n                            `declinedPin` INTEGER NOT NULL,\n                            `lastUse` INTEGER NOT NULL,\n                            `renditions` TEXT NOT NULL,\n                            `churchCmisId` TEXT NOT NULL,\n                            `displayName` TEXT NOT NULL,\n                            `userEmail` TEXT NOT NULL,\n                            PRIMARY KEY(`churchAccountId`))")
            val selectColumns = columns.joinToString(",") { "`$it`" }
            val insertColumns = columns.joinToString(",") { "`$it`" }

            // Copy every row of the old table into the new one
            db.query("SELECT $selectColumns FROM `Account_old`").use { cursor ->
                while (cursor.moveToNext()) {
                    val placeholders = columns.joinToString(",") { "?" }
                    // columnNames follows the SELECT order, so each value lines up with
                    // insertColumns. Each storage class is kept: for example, an integer lastUse
                    // is read as a Long, not as text.
                    val values = cursor.columnNames.map { name ->
                        val index = cursor.getColumnIndex(name)
                        when (cursor.getType(index)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(index)
                            Cursor.FIELD_TYPE_FLOAT -> cursor.getFloat(index)
                            Cursor.FIELD_TYPE_STRING -> cursor.getString(index)
                            Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(index)
                            else -> throw IllegalStateException("Unknown field type")
                        }
                    }
                    // Values are bound as arguments rather than spliced into the SQL. A NULL read
                    // from the old table fails the new NOT NULL constraint and aborts the whole
                    // transaction.
                    db.execSQL("INSERT INTO `Account` ($insertColumns) VALUES ($placeholders)", values.toTypedArray())
                }
            }

            // The old table is dropped only after every row has been copied.
            db.execSQL("DROP TABLE IF EXISTS `Account_old`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

    }
}
