/*
 * Adds four nullable integer columns (spiritual, social, intellectual and physical) to Note for
 * the upgrade from version 97 to 98, and existing notes hold NULL in each.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate98Note : Migration(97, 98) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `Note` ADD `spiritual` INTEGER")
        db.execSQL("ALTER TABLE `Note` ADD `social` INTEGER")
        db.execSQL("ALTER TABLE `Note` ADD `intellectual` INTEGER")
        db.execSQL("ALTER TABLE `Note` ADD `physical` INTEGER")
    }
}
