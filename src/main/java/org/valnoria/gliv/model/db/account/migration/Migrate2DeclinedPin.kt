/*
 * Moves Account from schema 1 to 2 by adding declinedPin; the DEFAULT fills existing rows with 0.
 */
package org.valnoria.gliv.model.db.account.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate2DeclinedPin : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Account ADD COLUMN declinedPin INTEGER NOT NULL DEFAULT(0)")
    }
}
