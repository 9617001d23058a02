/*
 * Declares the Room database for Account rows at schema version 5 and lists the migrations that
 * its wrapper registers.
 */
package org.valnoria.gliv.model.db.account

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import org.valnoria.gliv.model.db.account.migration.Migrate2DeclinedPin
import org.valnoria.gliv.model.db.account.migration.Migrate3DropOkta
import org.valnoria.gliv.model.db.account.migration.Migrate4ChurchAccount
import org.valnoria.gliv.model.db.account.migration.Migrate5AccountId

@Database(
    entities = [Account::class],
    version = AccountDatabase.V5_ACCOUNT_ID,
    exportSchema = true
)
abstract class AccountDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao

    companion object {
        const val V2_DECLINED_PIN = 2
        const val V3_DROPPED_OKTA = 3
        const val V4_CHURCH_ACCESS = 4
        const val V5_ACCOUNT_ID = 5

        /**
         * Room chooses migrations by their start and end versions, not by their position here.
         */
        val migrations: Array<Migration> = arrayOf(
            Migrate2DeclinedPin,
            Migrate3DropOkta,
            Migrate4ChurchAccount,
            Migrate5AccountId
        )
    }
}
