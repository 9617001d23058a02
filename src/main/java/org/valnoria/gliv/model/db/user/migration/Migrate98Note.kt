/*
 * Adds four nullable integer columns to Note: spiritual, social, intellectual and physical. Each
 * is added by its own ALTER TABLE, and existing notes hold null in all four.
 */
package org.valnoria.gliv.model.db.user.migration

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
