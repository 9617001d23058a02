/*
 * Opens and owns the user Room database, exposes it as userDb through the wrapper's database
 * property, and lets callers register listeners that hear when every table is wiped.
 * createDatabase reads the password from prefs and builds the database with the password-taking
 * open helper. If that helper's native library cannot be linked, it rebuilds with Room's default
 * helper, but only when the password is empty, and otherwise throws IOError. clearAllTables clears
 * the tables on the IO dispatcher, then notifies listeners, then refreshes the invalidation
 * tracker.
 */
package org.valnoria.gliv.model.db.base

import android.app.Application
import androidx.room.Room
import java.io.IOError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.pref.Prefs

@Singleton
class DatabaseManager @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
) : CloseableDatabaseWrapper<UserDatabase>(application) {
    val userDb: UserDatabase
        get() = database

    /**
     * Read and changed only while holding lock, so listeners added or removed from other threads
     * do not race the notification loop.
     */
    private val clearListeners = arrayListOf<DbClearListener>()
    private val lock = Any()

    fun addClearListener(listener: DbClearListener) {
        synchronized(lock) {
            clearListeners.add(listener)
        }
    }

    fun removeClearListener(listener: DbClearListener) {
        synchronized(lock) {
            clearListeners.remove(listener)
        }
    }

    interface DbClearListener {
        fun onDbCleared()
    }

    override fun createDatabase(): UserDatabase {
        val databasePassword = prefs.databasePassword

        return try {
            val dbConfig = Room.databaseBuilder(application, UserDatabase::class.java, DATABASE_NAME).apply {
                openHelperFactory(
                    SqliteOrgSQLiteOpenHelperFactory(password = databasePassword)
                )
                // When no entry in UserDatabase.migrations covers a version step, Room recreates
                // the schema and the stored rows are lost.
                fallbackToDestructiveMigration()
                addMigrations(*UserDatabase.migrations)
            }.build()

            dbConfig
        } catch (e: UnsatisfiedLinkError) {
            // Without the native library only a database without a password can be opened
            if (databasePassword.isEmpty()) {
                // Room's default open helper takes no password, so this path can open only an
                // unencrypted file.
                Room.databaseBuilder(application, UserDatabase::class.java, DATABASE_NAME).apply {
                    fallbackToDestructiveMigration()
                    addMigrations(*UserDatabase.migrations)
                }.build()
            } else throw IOError(e)
        }
    }

    /**
     * Hands the user database to block and runs it inside the wrapper's runTransaction.
     */
    suspend fun runUserTransaction(block: suspend (database: UserDatabase) -> Unit) {
        runTransaction(userDb) {
            block(it)
        }
    }

    suspend fun clearAllTables() {
        withContext(Dispatchers.IO) {
            userDb.clearAllTables()
        }
        // Listeners are called after the clear has finished, on the caller's context, while lock
        // is held.
        synchronized(lock) {
            clearListeners.forEach { it.onDbCleared() }
        }
        // Makes Room recheck table versions so that queries observing the cleared tables can emit
        // again.
        userDb.invalidationTracker.refreshVersionsAsync()
    }

    companion object {
        const val DATABASE_NAME = "user.db"
        const val ENCRYPT_DB = false
    }
}
