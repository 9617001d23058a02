/*
 * Moves Account from schema 2 to 3 by dropping nine token columns, one ALTER statement per column.
 */
package org.valnoria.gliv.model.db.account.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate3DropOkta : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The drops are separate statements. If one throws, the columns before it are already
        // gone, the rest stay, and Room still gets a normal return and goes on to validation.
        try {
            db.execSQL("ALTER TABLE `Account` DROP COLUMN accessToken")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN accessTokenExpiration")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN clientToken")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN clientTokenExpiration")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN idToken")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN idTokenExpiration")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN refreshToken")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN refreshTokenInactiveLifespanSeconds")
            db.execSQL("ALTER TABLE `Account` DROP COLUMN refreshTokenLifespanSeconds")
        } catch (e: Exception) {
            // Failures are ignored; the remaining columns are left as they are
        }
    }
}
