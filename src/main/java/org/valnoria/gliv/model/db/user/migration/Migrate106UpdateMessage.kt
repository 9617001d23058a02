/*
 * Moves the schema from 105 to 106 by creating the Update and Message tables. Message has an
 * updateId column, but its primary key is id alone.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate106UpdateMessage : Migration(105, 106) {
    /**
     * The names Update and index are in backquotes because UPDATE and INDEX are SQL keywords.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Update
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `Update` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `publishDate` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )

        /**
         * Message
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `Message` (`updateId` TEXT NOT NULL, `id` TEXT NOT NULL, `index` INTEGER NOT NULL, `renditions` TEXT, `imageDescription` TEXT, `title` TEXT,
            `text` TEXT, `internalLinkId` TEXT, `externalLinkUrl` TEXT, PRIMARY KEY(`id`))
            """
        )
    }
}
