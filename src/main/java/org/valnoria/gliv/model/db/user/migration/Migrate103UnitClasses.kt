/*
 * Moves the schema from 102 to 103 by dropping Calling and Member and creating UnitMember,
 * UnitCalling and UnitOrg, whose primary keys all start with homeUnitCircleId. Rows in the dropped
 * tables are not copied into the new ones.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate103UnitClasses : Migration(102, 103) {
    /**
     * A plain DROP TABLE without IF EXISTS makes the migration fail if either table is absent, so
     * both tables must exist at version 102.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Calling / Member
         */
        db.execSQL("DROP TABLE `Calling`")
        db.execSQL("DROP TABLE `Member`")

        /**
         * Member
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `UnitMember` (`homeUnitCircleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `listPreferredName` TEXT NOT NULL, `localPreferredName` TEXT NOT NULL,
            `renditions` TEXT, PRIMARY KEY(`homeUnitCircleId`, `userId`))
            """
        )

        /**
         * UnitCalling
         */
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS `UnitCalling` (`homeUnitCircleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `callingId` INTEGER NOT NULL, `callingName` TEXT NOT NULL, `orgId` TEXT,
            PRIMARY KEY(`homeUnitCircleId`, `userId`, `callingId`))
            """
        )

        /**
         * UnitOrg
         */
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `UnitOrg` (`homeUnitCircleId` TEXT NOT NULL, `id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, PRIMARY KEY(`homeUnitCircleId`, `id`))"
        )
    }
}
