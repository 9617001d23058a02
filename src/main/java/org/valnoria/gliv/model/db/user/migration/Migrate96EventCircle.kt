/*
 * Removes the EventCircle table; IF EXISTS keeps this from failing when the table is absent.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate96EventCircle : Migration(95, 96) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EventCircle`")
    }
}
