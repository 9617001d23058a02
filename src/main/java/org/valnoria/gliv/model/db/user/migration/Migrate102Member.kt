/*
 * Moves the schema from 101 to 102 by creating the Calling and Member tables, each with a
 * two-column primary key.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate102Member : Migration(101, 102) {
    /**
     * IF NOT EXISTS leaves a table of the same name as it is, so the columns of an existing table
     * are not checked against these definitions.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Calling
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `Calling` (`userId` TEXT NOT NULL, `callingId` INTEGER NOT NULL, `callingName` TEXT NOT NULL, PRIMARY KEY(`userId`, `callingId`))"
        )

        /**
         * Member
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `Member` (`circleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `listPreferredName` TEXT NOT NULL, `localPreferredName` TEXT NOT NULL,
            `renditions` TEXT, PRIMARY KEY(`circleId`, `userId`))
            """
        )
    }
}
