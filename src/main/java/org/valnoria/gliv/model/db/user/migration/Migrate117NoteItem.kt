/*
 * Removes the answerWhy, answerHow and answerWho columns from NoteItem in the step from
 * user-database version 116 to 117. migrate passes five things to MigrateUtil.migrateTable: the
 * table name, the new column clauses, the old and new column-name lists and a row-copy lambda. The
 * lambda turns one row, given as a map keyed by column name, into a positional list in NEW_COLS
 * order. The three dropped columns are never read, so their values are not carried over.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate117NoteItem : Migration(116, 117) {
    private val TABLE_NAME = "NoteItem"
    /**
     * These are 21 column clauses plus a composite primary key on noteId then id. NOT NULL applies
     * only to id, noteId, creationDate, type and isNew; every other column accepts null.
     */
    private val CREATE_COLS =
        "`id` TEXT NOT NULL,\n" +
                "`noteId` TEXT NOT NULL,\n" +
                "`creationDate` TEXT NOT NULL,\n" +
                "`type` TEXT NOT NULL,\n" +
                "`renditions` TEXT,\n" +
                "`title` TEXT,\n" +
                "`spiritual` INTEGER, \n" +
                "`social` INTEGER, \n" +
                "`intellectual` INTEGER, \n" +
                "`physical` INTEGER, \n" +
                "`reminderTime` TEXT, \n" +
                "`startDate` TEXT, \n" +
                "`pattern` TEXT, \n" +
                "`frequency` TEXT, \n" +
                "`endType` TEXT, \n" +
                "`endDate` TEXT, \n" +
                "`instances` INTEGER, \n" +
                "`reference` TEXT, \n" +
                "`refType` TEXT, \n" +
                "`circlePostIds` TEXT, \n" +
                "`isNew` INTEGER NOT NULL, \n" +
                "PRIMARY KEY(`noteId`, `id`)"
    /**
     * These are the 24 version-116 names. The seventh to ninth entries, answerWhy through
     * answerWho, have no counterpart in NEW_COLS.
     */
    private val OLD_COLS = arrayOf(
        "id",
        "noteId",
        "creationDate",
        "type",
        "renditions",
        "title",
        "answerWhy",
        "answerHow",
        "answerWho",
        "spiritual",
        "social",
        "intellectual",
        "physical",
        "reminderTime",
        "startDate",
        "pattern",
        "frequency",
        "endType",
        "endDate",
        "instances",
        "reference",
        "refType",
        "circlePostIds",
        "isNew",
    )
    /**
     * This list must line up with CREATE_COLS and CONVERT position by position; for example, index
     * 6 is spiritual in all three.
     */
    private val NEW_COLS = arrayOf(
        "id",
        "noteId",
        "creationDate",
        "type",
        "renditions",
        "title",
        "spiritual",
        "social",
        "intellectual",
        "physical",
        "reminderTime",
        "startDate",
        "pattern",
        "frequency",
        "endType",
        "endDate",
        "instances",
        "reference",
        "refType",
        "circlePostIds",
        "isNew",
    )
    /**
     * It copies each kept column unchanged by name, giving 21 values. Map lookup returns null for
     * an absent key, so a misspelled name here yields null instead of an error.
     */
    private val CONVERT: (Map<String, Any?>) -> List<Any?> = { m ->
        listOf(
            m["id"],
            m["noteId"],
            m["creationDate"],
            m["type"],
            m["renditions"],
            m["title"],
            m["spiritual"],
            m["social"],
            m["intellectual"],
            m["physical"],
            m["reminderTime"],
            m["startDate"],
            m["pattern"],
            m["frequency"],
            m["endType"],
            m["endDate"],
            m["instances"],
            m["reference"],
            m["refType"],
            m["circlePostIds"],
            m["isNew"],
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
