/*
 * Moves the schema from 112 to 113 by rebuilding UnitMember through MigrateUtil.migrateTable. The
 * call passes the new column definitions, the old and new column name lists, and a copyRow mapper.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds UnitMember without the renditions column
 */
object Migrate113RemoveRendition : Migration(112, 113) {
    /**
     * copyRow reads each old row by column name and returns four values in the same order as the
     * new name list. Renditions is never read, so its values are not carried over.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * UnitMember
         */
        MigrateUtil.migrateTable(
            db,
            "UnitMember",
            """
            `homeUnitCircleId` TEXT NOT NULL,
            `userId` TEXT NOT NULL,
            `listPreferredName` TEXT NOT NULL,
            `localPreferredName` TEXT NOT NULL,
            PRIMARY KEY(`homeUnitCircleId`, `userId`)
            """.trimIndent(),
            arrayOf("homeUnitCircleId", "userId", "listPreferredName", "localPreferredName", "renditions"),
            arrayOf("homeUnitCircleId", "userId", "listPreferredName", "localPreferredName"),
            copyRow = {
                listOf(it["homeUnitCircleId"], it["userId"], it["listPreferredName"], it["localPreferredName"])
            },
        )
    }
}
