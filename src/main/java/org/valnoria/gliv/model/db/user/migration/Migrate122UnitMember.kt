/*
 * Adds nullable renditions and profilePicturePrivacy text columns to UnitMember; existing rows
 * hold null in both.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate122UnitMember : Migration(121, 122) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE UnitMember ADD renditions TEXT")
        db.execSQL("ALTER TABLE UnitMember ADD profilePicturePrivacy TEXT")
    }
}
