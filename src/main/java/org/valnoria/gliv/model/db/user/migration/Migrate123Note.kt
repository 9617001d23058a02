/*
 * Rebuilds the Note table for the step from version 122 to 123, dropping noteDate and adding a
 * required isAllDay flag. migrate hands the table name, the column clauses, the old and new name
 * lists and CONVERT to MigrateUtil.migrateTable. CONVERT maps one old row, keyed by column name,
 * to values in NEW_COLS order.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate123Note : Migration(122, 123) {
    private val TABLE_NAME = "Note"
    /**
     * There are 16 columns keyed by id. Besides id, creationDate and lastModified, the integers
     * shared, isAllDay and trashed are NOT NULL.
     */
    private val CREATE_COLS = "`id` TEXT NOT NULL, \n" +
            "`creationDate` TEXT NOT NULL, \n" +
            "`lastModified` TEXT NOT NULL, \n" +
            "`completed` TEXT, \n" +
            "`shared` INTEGER NOT NULL, \n" +
            "`tagId` TEXT, \n" +
            "`type` TEXT, \n" +
            "`title` TEXT, \n" +
            "`text` TEXT, \n" +
            "`targetDate` TEXT, \n" +
            "`spiritual` INTEGER, \n" +
            "`social` INTEGER, \n" +
            "`intellectual` INTEGER, \n" +
            "`physical` INTEGER, \n" +
            "`isAllDay` INTEGER NOT NULL, \n" +
            "`trashed` INTEGER NOT NULL, \n" +
            "PRIMARY KEY(`id`)"
    /**
     * These are the version-122 names. noteDate, the eleventh, is absent from NEW_COLS, so its
     * values are not carried over.
     */
    private val OLD_COLS = arrayOf(
        "id",
        "creationDate",
        "lastModified",
        "completed",
        "shared",
        "tagId",
        "type",
        "title",
        "text",
        "targetDate",
        "noteDate",
        "spiritual",
        "social",
        "intellectual",
        "physical",
        "trashed",
    )
    private val NEW_COLS = arrayOf(
        "id",
        "creationDate",
        "lastModified",
        "completed",
        "shared",
        "tagId",
        "type",
        "title",
        "text",
        "targetDate",
        "spiritual",
        "social",
        "intellectual",
        "physical",
        "isAllDay",
        "trashed",
    )
    /**
     * isAllDay has no source column, and m["isAllDay"] would be null, which its NOT NULL clause
     * forbids. So every migrated note gets the constant 0 in slot 15, between physical and
     * trashed.
     */
    private val CONVERT: (Map<String, Any?>) -> List<Any?> = { m ->
        listOf(
            m["id"],
            m["creationDate"],
            m["lastModified"],
            m["completed"],
            m["shared"],
            m["tagId"],
            m["type"],
            m["title"],
            m["text"],
            m["targetDate"],
            m["spiritual"],
            m["social"],
            m["intellectual"],
            m["physical"],
            // isAllDay
            0,
            m["trashed"],
        )
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        MigrateUtil.migrateTable(
            database = db,
            tableName = TABLE_NAME,
            columnDefinitions = CREATE_COLS,
            oldColumns = OLD_COLS,
            newColumns = NEW_COLS,
            copyRow = CONVERT,
        )
    }
}
