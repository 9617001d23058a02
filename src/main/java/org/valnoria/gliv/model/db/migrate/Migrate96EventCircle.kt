/*
 * Drops any EventCircle table during the upgrade from version 95 to 96; IF EXISTS avoids an error
 * when there is none.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate96EventCircle : Migration(95, 96) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EventCircle`")
    }
}
