/*
 * Builds, migrates and reopens the app's single user database, and lets other code react when it
 * is closed or wiped. The createDatabase override supplies the instance returned by getDatabase.
 * It first moves any legacy anonymous-user file to "user.db", then builds Room with a native
 * SQLite open helper, retrying with the platform helper if the native library can't load.
 * closeDatabase bumps a counter exposed as fileChanges. clearAllTables empties the tables,
 * notifies registered listeners, then refreshes Room's invalidation tracker, and
 * runUserTransaction runs a suspend block against the current instance.
 */
package org.valnoria.gliv.model.db.user

import android.app.Application
import androidx.room.Room
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.valnoria.gliv.model.db.user.migration.Migrate100EventCircle
import org.valnoria.gliv.model.db.user.migration.Migrate101Event
import org.valnoria.gliv.model.db.user.migration.Migrate102Member
import org.valnoria.gliv.model.db.user.migration.Migrate103UnitClasses
import org.valnoria.gliv.model.db.user.migration.Migrate104Card
import org.valnoria.gliv.model.db.user.migration.Migrate105Note
import org.valnoria.gliv.model.db.user.migration.Migrate106UpdateMessage
import org.valnoria.gliv.model.db.user.migration.Migrate107Favorite
import org.valnoria.gliv.model.db.user.migration.Migrate108NoteItem
import org.valnoria.gliv.model.db.user.migration.Migrate109CirclePost
import org.valnoria.gliv.model.db.user.migration.Migrate110CirclePost
import org.valnoria.gliv.model.db.user.migration.Migrate111NoteTag
import org.valnoria.gliv.model.db.user.migration.Migrate112Answer
import org.valnoria.gliv.model.db.user.migration.Migrate113RemoveRendition
import org.valnoria.gliv.model.db.user.migration.Migrate114Note
import org.valnoria.gliv.model.db.user.migration.Migrate115Note
import org.valnoria.gliv.model.db.user.migration.Migrate116CirclePost
import org.valnoria.gliv.model.db.user.migration.Migrate117NoteItem
import org.valnoria.gliv.model.db.user.migration.Migrate118CirclePost
import org.valnoria.gliv.model.db.user.migration.Migrate119Seen
import org.valnoria.gliv.model.db.user.migration.Migrate120NoteTag
import org.valnoria.gliv.model.db.user.migration.Migrate121Note
import org.valnoria.gliv.model.db.user.migration.Migrate122UnitMember
import org.valnoria.gliv.model.db.user.migration.Migrate123Note
import org.valnoria.gliv.model.db.user.migration.Migrate124NoteTag
import org.valnoria.gliv.model.db.user.migration.Migrate125NoteTag
import org.valnoria.gliv.model.db.user.migration.Migrate126AssetID
import org.valnoria.gliv.model.db.user.migration.Migrate96EventCircle
import org.valnoria.gliv.model.db.user.migration.Migrate97Note
import org.valnoria.gliv.model.db.user.migration.Migrate98Note
import org.valnoria.gliv.model.db.user.migration.Migrate99RemoveGoalId
import org.valnoria.gliv.model.db.util.runTransaction
import java.io.File
import java.io.IOError
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.inject.IoDispatcher

@Singleton
class UserDatabaseWrapper @Inject constructor(application: Application, @IoDispatcher private val ioDispatcher: CoroutineDispatcher) :
    CloseableDatabaseWrapper<UserDatabase>(application) {

    /**
     * Implemented by code that holds state derived from the tables and must drop it after
     * clearAllTables empties them.
     */
    interface DbClearListener {
        fun onDbCleared()
    }

    /**
     * Guarded by lock, because listeners may be added from any thread while clearAllTables
     * iterates over them.
     */
    private val clearListeners = mutableListOf<DbClearListener>()
    private val lock = Any()

    /** The open user database (the base class's getDatabase() read as a property). */
    val database: UserDatabase
        /**
         * The JvmName is needed because a plain property getter would compile to getDatabase(),
         * clashing with the inherited method of the same signature.
         */
        @JvmName("database") get() = getDatabase()

    /**
     * Same instance as database, under a second name for callers.
     */
    val userDb: UserDatabase
        @JvmName("userDb") get() = getDatabase()

    /**
     * Starts at 0, so a collector of fileChanges gets a value at once, even before any close.
     */
    private val _fileChanges = MutableStateFlow(0)

    /** Emits at once and again each time the database file is closed, so queries open it anew. */
    val fileChanges: StateFlow<Int> = _fileChanges

    override fun closeDatabase(force: Boolean) {
        super.closeDatabase(force)
        // Incremented only after the base close has finished, so a collector that reacts by
        // calling getDatabase gets a fresh instance rather than the closing one.
        _fileChanges.value++
    }

    /**
     * Listeners are held strongly for the life of this singleton, and the same listener added
     * twice is called twice.
     */
    fun addDbClearListener(listener: DbClearListener) {
        synchronized(lock) {
            clearListeners.add(listener)
        }
    }

    override fun createDatabase(): UserDatabase {
        // With ANONYMOUS_USER this is the legacy name "user-anonymous.db".
        val dbName = "user-$ANONYMOUS_USER.db"
        val dbSourceFile = application.getDatabasePath(dbName)

        // migrate database from "user-anonymous.db" to "user.db"
        if (dbSourceFile.exists()) {
            // The target name must match the one passed to Room.databaseBuilder below, or the
            // moved data would not be found.
            val dbDestinationFile = application.getDatabasePath("user.db")
            Logger.i { "Migrating $dbSourceFile to $dbDestinationFile" }

            // The side files are renamed one at a time; any that doesn't exist is skipped, since
            // renameTo just returns false.
            dbSourceFile.renameTo(File(dbDestinationFile.path))
            File(dbSourceFile.path + "-journal").renameTo(File(dbDestinationFile.path + "-journal"))
            File(dbSourceFile.path + "-shm").renameTo(File(dbDestinationFile.path + "-shm"))
            File(dbSourceFile.path + "-wal").renameTo(File(dbDestinationFile.path + "-wal"))

            // delete MultiJournal directory and files
            val dir = dbSourceFile.parentFile
            if (dir != null && dir.exists()) {
                // Matches only the entry named exactly "user-anonymous.db-mj", the source file's
                // name plus "-mj".
                val name = dbSourceFile.name + "-mj"
                // listFiles returns null when the directory can't be read, so that case becomes an
                // empty array and nothing is deleted.
                val files = dir.listFiles { d: File?, s: String -> s == name } ?: arrayOf()
                for (file in files) {
                    file.delete()
                }
            }
        }

        try {
            try {
                // fallbackToDestructiveMigration lets Room drop and recreate the tables when no
                // registered migration chain reaches the current version, which loses the stored
                // data, so a schema bump needs a matching migration added here and in the retry
                // below.
                return Room.databaseBuilder(application, UserDatabase::class.java, "user.db")
                    .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory())
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        Migrate96EventCircle, // 96
                        Migrate97Note, // 97
                        Migrate98Note, // 98
                        Migrate99RemoveGoalId, // 99
                        Migrate100EventCircle, // 100
                        Migrate101Event, // 101
                        Migrate102Member, // 102
                        Migrate103UnitClasses, // 103
                        Migrate104Card, // 104
                        Migrate105Note, // 105
                        Migrate106UpdateMessage, // 106
                        Migrate107Favorite, // 107
                        Migrate108NoteItem, // 108
                        Migrate109CirclePost, // 109
                        Migrate110CirclePost, // 110
                        Migrate111NoteTag, // 111
                        Migrate112Answer, // 112
                        Migrate113RemoveRendition, // 113
                        Migrate114Note, // 114
                        Migrate115Note, // 115
                        Migrate116CirclePost, // 116
                        Migrate117NoteItem, // 117
                        Migrate118CirclePost, // 118
                        Migrate119Seen, // 119
                        Migrate120NoteTag, // 120
                        Migrate121Note, // 121
                        Migrate122UnitMember, // 122
                        Migrate123Note, // 123
                        Migrate124NoteTag, // 124
                        Migrate125NoteTag, // 125
                        Migrate126AssetID, // 126
                    )
                    .build()
            } catch (e: UnsatisfiedLinkError) {
                // UnsatisfiedLinkError is an Error, not an Exception, so only this inner catch
                // sees it; the retry leaves out the native open helper and uses Room's default,
                // keeping the same migrations.
                return Room.databaseBuilder(application, UserDatabase::class.java, "user.db")
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        Migrate96EventCircle, // 96
                        Migrate97Note, // 97
                        Migrate98Note, // 98
                        Migrate99RemoveGoalId, // 99
                        Migrate100EventCircle, // 100
                        Migrate101Event, // 101
                        Migrate102Member, // 102
                        Migrate103UnitClasses, // 103
                        Migrate104Card, // 104
                        Migrate105Note, // 105
                        Migrate106UpdateMessage, // 106
                        Migrate107Favorite, // 107
                        Migrate108NoteItem, // 108
                        Migrate109CirclePost, // 109
                        Migrate110CirclePost, // 110
                        Migrate111NoteTag, // 111
                        Migrate112Answer, // 112
                        Migrate113RemoveRendition, // 113
                        Migrate114Note, // 114
                        Migrate115Note, // 115
                        Migrate116CirclePost, // 116
                        Migrate117NoteItem, // 117
                        Migrate118CirclePost, // 118
                        Migrate119Seen, // 119
                        Migrate120NoteTag, // 120
                        Migrate121Note, // 121
                        Migrate122UnitMember, // 122
                        Migrate123Note, // 123
                        Migrate124NoteTag, // 124
                        Migrate125NoteTag, // 125
                        Migrate126AssetID, // 126
                    )
                    .build()
            }
        } catch (e: Exception) {
            // Reached for any Exception thrown by either builder, including the retry.
            Logger.e(e) { "Can't upgrade database" }
            // IOError is an Error, so callers that catch only Exception will not catch this
            // failure.
            throw IOError(e)
        }
    }

    val cardTableLastUpdate = mutableMapOf<Any, Any>()

    /**
     * Any listener that keeps derived state should expect to be called after the tables are empty,
     * not before.
     */
    suspend fun clearAllTables() {
        // Room does not allow clearAllTables on the main thread, so the call runs on the injected
        // IO dispatcher.
        withContext(ioDispatcher) {
            getDatabase().clearAllTables()
        }

        synchronized(lock) {
            // Runs back in the caller's context after the clear has finished, while holding lock,
            // so listeners shouldn't block for long.
            clearListeners.forEach { it.onDbCleared() }
        }

        // let observers see the emptied tables
        getDatabase().invalidationTracker.refreshVersionsAsync()
    }

    /**
     * Fetches the instance once and passes that same instance to body, so the block works on the
     * database the transaction runs on.
     */
    suspend fun runUserTransaction(body: suspend (UserDatabase) -> Unit) {
        val db = getDatabase()
        db.runTransaction { body(db) }
    }

    companion object {
        /**
         * Only used to build the legacy file name that createDatabase migrates away from.
         */
        const val ANONYMOUS_USER = "anonymous"
    }
}
