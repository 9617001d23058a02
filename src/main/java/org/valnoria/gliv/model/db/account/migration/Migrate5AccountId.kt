/*
 * Moves Account from schema 4 to 5 by renaming the key column churchAccountId to accountId, giving
 * MigrateUtil.migrateTable the new schema and matched old and new column lists.
 */
package org.valnoria.gliv.model.db.account.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import org.valnoria.gliv.model.db.user.migration.MigrateUtil

@Suppress("ClassName")
object Migrate5AccountId : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {

        val tableName = "Account"
        // This must match the layout that onValidateSchema expects at version 5: nine NOT NULL
        // columns keyed on accountId.
        val schema = "`accountId` TEXT NOT NULL,\n                            `userName` TEXT NOT NULL,\n                            `pin` TEXT NOT NULL,\n                            `declinedPin` INTEGER NOT NULL,\n                            `lastUse` INTEGER NOT NULL,\n                            `renditions` TEXT NOT NULL,\n                            `churchCmisId` TEXT NOT NULL,\n                            `displayName` TEXT NOT NULL,\n                            `userEmail` TEXT NOT NULL,\n                            PRIMARY KEY(`accountId`)"
        val oldColumns = arrayOf(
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
        // The lists pair up by position, so newColumns[i] takes its values from oldColumns[i].
        // Only index 0 changes, from churchAccountId to accountId; the other eight names are
        // unchanged.
        val newColumns = oldColumns.map { if (it == "churchAccountId") "accountId" else it }.toTypedArray()

        MigrateUtil.migrateTable(db, tableName, schema, oldColumns, newColumns)
    }
}
