/*
 * Builds the account.db Room database, first with the SqliteOrg open helper and, if its native
 * code cannot be linked, with Room's default helper. Both builders use the same fallbacks and
 * migrations.
 */
package org.valnoria.gliv.model.db.account

import android.app.Application

import androidx.room.Room

import co.touchlab.kermit.Logger

import java.io.IOError
import javax.inject.Inject
import javax.inject.Singleton

import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory

@Singleton
class AccountDatabaseWrapper @Inject constructor(
    application: Application
) : CloseableDatabaseWrapper<AccountDatabase>(application) {
    override fun createDatabase(): AccountDatabase {
        return try {

            try {
                // A stored version below 5 with no migration path, or any version above 5, makes
                // Room drop and recreate the tables, losing stored accounts.
                val builder = Room.databaseBuilder(application, AccountDatabase::class.java, "account.db")
                    .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory())
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .addMigrations(*AccountDatabase.migrations)

                builder.build()
            } catch (e: UnsatisfiedLinkError) {
                // Native SQLite library unavailable; fall back to the platform SQLite
                val builder = Room.databaseBuilder(application, AccountDatabase::class.java, "account.db")
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .addMigrations(*AccountDatabase.migrations)

                // Reached only after UnsatisfiedLinkError, an Error that the outer Exception catch
                // would not handle.
                builder.build()
            }

        } catch (e: Exception) {
            Logger.e(e) { "Can't upgrade database" }
            // IOError is an Error, so callers catching only Exception will not catch it.
            throw IOError(e)
        }
    }
}
