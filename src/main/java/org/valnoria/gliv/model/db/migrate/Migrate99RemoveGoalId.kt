/*
 * Rebuilds the NoteItem table without its goalId column during the upgrade from version 98 to 99.
 * The work is handed to MigrateUtil.migrateTable, which receives the new column definitions, the
 * old and new column name lists, and a function that turns one old row into the new row's values.
 * The schema block, the new-column array and the list the lambda returns all name the same 23
 * columns, listed in the same order. The old-column array has 24 names because it still holds
 * goalId.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this step for a database stored at version 98 that has to reach version 99.
 */
object Migrate99RemoveGoalId : Migration(98, 99) {
    /**
     * The object is a singleton, so one helper instance is created with it and reused by every
     * call to migrate.
     */
    private val migrateUtil = MigrateUtil()

    override fun migrate(db: SupportSQLiteDatabase) {
        // The lambda never reads goalId, so no goalId values reach the rebuilt table, and every
        // other value passes through unchanged. For example, map["title"] becomes the sixth value,
        // matching "title" as the sixth new column. The schema keeps PRIMARY KEY(noteId, id), so
        // copied rows must not share a note and item id pair.
        migrateUtil.migrateTable(
            db,
            "NoteItem",
            """
                `id` TEXT NOT NULL,
                `noteId` TEXT NOT NULL,
                `creationDate` TEXT NOT NULL,
                `type` TEXT NOT NULL,
                `renditions` TEXT,
                `title` TEXT,
                `answerWhy` TEXT,
                `answerHow` TEXT,
                `answerWho` TEXT,
                `spiritual` INTEGER,
                `social` INTEGER,
                `intellectual` INTEGER,
                `physical` INTEGER,
                `reminderTime` TEXT,
                `startDate` TEXT,
                `pattern` TEXT,
                `frequency` TEXT,
                `endType` TEXT,
                `endDate` TEXT,
                `instances` INTEGER,
                `reference` TEXT,
                `refType` TEXT,
                `circlePostIds` TEXT,
                PRIMARY KEY(`noteId`, `id`)
            """.trimIndent(),
            // columns of the old table
            arrayOf(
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
            ),
            // columns of the new table, without goalId
            arrayOf(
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
            ),
            // maps an old row to the values of the new columns, in order
            { map: Map<String, Any?> ->
                listOf(
                    map["id"],
                    map["noteId"],
                    map["creationDate"],
                    map["type"],
                    map["renditions"],
                    map["title"],
                    map["answerWhy"],
                    map["answerHow"],
                    map["answerWho"],
                    map["spiritual"],
                    map["social"],
                    map["intellectual"],
                    map["physical"],
                    map["reminderTime"],
                    map["startDate"],
                    map["pattern"],
                    map["frequency"],
                    map["endType"],
                    map["endDate"],
                    map["instances"],
                    map["reference"],
                    map["refType"],
                    map["circlePostIds"],
                )
            }
        )
    }
}
