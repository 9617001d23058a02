/*
 * Drops the goalId column from NoteItem in the step from version 98 to 99. migrate passes five
 * things to MigrateUtil.migrateTable: the table name, the new column clauses, the old and new
 * column-name lists and a row-copy lambda. The lambda builds each new row as a positional list in
 * NEW_COLS order. goalId is read from no row, so its values are not carried over.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate99RemoveGoalId : Migration(98, 99) {
    private const val TABLE_NAME = "NoteItem"
    /**
     * These are 23 column clauses ending in a primary key of noteId then id, so an item id only
     * has to be unique within its note.
     */
    private const val CREATE_COLS =
        "`id` TEXT NOT NULL,\n" +
                "`noteId` TEXT NOT NULL,\n" +
                "`creationDate` TEXT NOT NULL,\n" +
                "`type` TEXT NOT NULL,\n" +
                "`renditions` TEXT,\n" +
                "`title` TEXT,\n" +
                "`answerWhy` TEXT,\n" +
                "`answerHow` TEXT,\n" +
                "`answerWho` TEXT,\n" +
                "`spiritual` INTEGER,\n" +
                "`social` INTEGER,\n" +
                "`intellectual` INTEGER,\n" +
                "`physical` INTEGER,\n" +
                "`reminderTime` TEXT,\n" +
                "`startDate` TEXT,\n" +
                "`pattern` TEXT,\n" +
                "`frequency` TEXT,\n" +
                "`endType` TEXT,\n" +
                "`endDate` TEXT,\n" +
                "`instances` INTEGER,\n" +
                "`reference` TEXT,\n" +
                "`refType` TEXT,\n" +
                "`circlePostIds` TEXT,\n" +
                "PRIMARY KEY(`noteId`, `id`)"
    /**
     * These are the 24 version-98 names. goalId, the third, is the only one missing from NEW_COLS.
     */
    private val OLD_COLS = arrayOf(
        "id",
        "noteId",
        "goalId",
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
    )
    /**
     * These are the same names, in the same order, as the columns in CREATE_COLS. CONVERT's output
     * must match this list position by position.
     */
    private val NEW_COLS = arrayOf(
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
    )
    /**
     * Returns 23 values in NEW_COLS order, and every key it reads is a name from OLD_COLS. A
     * column change therefore means editing CREATE_COLS, NEW_COLS and this list together.
     */
    private val CONVERT: (Map<String, Any?>) -> List<Any?> = { m ->
        listOf(
            m["id"],
            m["noteId"],
            m["creationDate"],
            m["type"],
            m["renditions"],
            m["title"],
            m["answerWhy"],
            m["answerHow"],
            m["answerWho"],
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
