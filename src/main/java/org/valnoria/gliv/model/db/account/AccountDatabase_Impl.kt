/*
 * Implements the Room database for one table, Account, at schema version 5. It creates the table
 * on a fresh install and drops it for a destructive migration. On every open it checks the table
 * read from disk against the expected layout, so any migration path must end with exactly these
 * nine columns, their types, NOT NULL flags and the accountId key. The open delegate stores the
 * database handle and starts invalidation tracking before user callbacks run, and the single DAO
 * is built lazily on first use.
 */
package org.valnoria.gliv.model.db.account

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("RemoveRedundantQualifierName")
class AccountDatabase_Impl : AccountDatabase() {
    
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to accountDao() still share
     * one AccountDao_Impl bound to this database.
     */
    private val _accountDao: Lazy<AccountDao> = lazy { AccountDao_Impl(this) }

    override fun accountDao(): AccountDao = _accountDao.value

    override fun clearAllTables() {
        // Deleting rows and running VACUUM block on disk work, so this must not run on the main
        // thread.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `Account`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This sits in finally, so the checkpoint runs even if the delete throws; FULL copies
            // the write-ahead log into the main file so VACUUM can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside a transaction; if the caller had an outer transaction open,
            // endTransaction only closed the nested one, so VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only Account is tracked, with no FTS shadow tables or views, so an invalidation comes
        // only from writes to that table.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Account")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 5 is the schema version. The identity hash passed after the delegate is compared on
        // open with the one written into room_master_table below, so the two must stay equal.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`accountId` TEXT NOT NULL, `userName` TEXT NOT NULL, `pin` TEXT NOT NULL, `declinedPin` INTEGER NOT NULL, `lastUse` INTEGER NOT NULL, `renditions` TEXT NOT NULL, `churchCmisId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `userEmail` TEXT NOT NULL, PRIMARY KEY(`accountId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5197aead2a091ca4a5777d4b47659f1')")
            }

            // Runs only when a destructive migration rebuilds the schema; listeners hear of it
            // after the table is already gone.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Account`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {

                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The handle is stored and tracking started before callbacks run, so a callback's
                // queries already see change notifications.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {

                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAccount: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                // Arguments are name, declared type, NOT NULL, primary-key position and default.
                // accountId is key position 1; 0 marks the rest as non-key, and no column has a
                // default.
                _columnsAccount.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("pin", TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("declinedPin", TableInfo.Column("declinedPin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("lastUse", TableInfo.Column("lastUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("renditions", TableInfo.Column("renditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("churchCmisId", TableInfo.Column("churchCmisId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccount.put("userEmail", TableInfo.Column("userEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAccount: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAccount: TableInfo = TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
                val _existingAccount: TableInfo = TableInfo.read(db, "Account")
                // A mismatch makes the open fail with a message listing the expected and the found
                // layout, e.g. when a migration leaves an extra or misnamed column.
                if (!_infoAccount.equals(_existingAccount)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |Account(org.valnoria.gliv.model.db.account.Account).
                             | Expected:
                            |""".trimMargin() + _infoAccount + """
                            |
                             | Found:
                            |""".trimMargin() + _existingAccount)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "d5197aead2a091ca4a5777d4b47659f1", "0c3295602d032f5b329c6649c673bb08")
        // The file name comes from the configuration; a null name gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations exist; version changes depend on hand-written Migration objects.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // Converters are listed per DAO class, so Room can check that each one the DAO needs was
        // supplied.
        _typeConvertersMap.put(AccountDao::class.java, AccountDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }
}
