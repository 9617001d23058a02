/*
 * Adds a nullable assetID text column to each of Card, Favorite and Message; existing rows get
 * null.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate126AssetID : Migration(125, 126) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Card ADD COLUMN assetID TEXT")
        db.execSQL("ALTER TABLE Favorite ADD COLUMN assetID TEXT")
        db.execSQL("ALTER TABLE Message ADD COLUMN assetID TEXT")
    }
}
