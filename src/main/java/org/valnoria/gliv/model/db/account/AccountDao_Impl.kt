/*
 * Stores and reads Account rows in a SQLite table through Room, as the implementation of
 * AccountDao. The constructor builds every statement once against the given RoomDatabase. Some are
 * entity adapters that bind all nine columns of an Account. The others are shared single-purpose
 * UPDATE or DELETE statements keyed by accountId. Each suspend write runs through
 * CoroutinesRoom.execute inside its own begin, setTransactionSuccessful, endTransaction block, so
 * an exception rolls the change back. Reads map cursor columns by name back into Account objects:
 * allFlow reruns its query whenever the Account table changes, while find runs once.
 */
package org.valnoria.gliv.model.db.account

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  /**
   * Every adapter and statement below is built on this same database, so each write goes through
   * its transactions and its change notifications to observers such as allFlow.
   */
  private val __db: RoomDatabase

  /**
   * Binds an Account into an INSERT OR ABORT, so a constraint conflict such as a duplicate key
   * aborts the statement with an exception instead of overwriting the row.
   */
  private val __insertionAdapterOfAccount: EntityInsertionAdapter<Account>

  /**
   * Same column binding as the adapter above, but with INSERT OR REPLACE: a row that conflicts on
   * a unique key is deleted and the new one is written. save and insert overwrite an existing
   * account this way.
   */
  private val __insertionAdapterOfAccount_1: EntityInsertionAdapter<Account>

  /**
   * Deletes by accountId only; every other field of the passed Account is ignored, so even a stale
   * copy removes the current row.
   */
  private val __deleteAdapterOfAccount: EntityDeletionOrUpdateAdapter<Account>

  /**
   * Rewrites all nine columns of the row whose accountId matches, so each field of the passed
   * Account wins, including nulls.
   */
  private val __updateAdapterOfAccount: EntityDeletionOrUpdateAdapter<Account>

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends out one reusable statement. A
   * caller must acquire, bind, execute and then release it, in that order, as every DAO method
   * below does.
   */
  private val __preparedStmtOfDeclinePin: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAccount: SharedSQLiteStatement

  private val __preparedStmtOfUpdateDisplayName: SharedSQLiteStatement

  private val __preparedStmtOfUpdateUserEmail: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLastUse: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePin: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRenditions: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfAccount = object : EntityInsertionAdapter<Account>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Account` (`accountId`,`userName`,`pin`,`declinedPin`,`lastUse`,`renditions`,`churchCmisId`,`displayName`,`userEmail`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameter numbers follow the column list in the query: 1 is accountId and 9 is userEmail.
      // Changing one side without the other would store values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        statement.bindString(1, entity.accountId)
        statement.bindString(2, entity.userName)
        // pin and renditions are the only nullable fields bound here; a null is written as SQL
        // NULL rather than as an empty string.
        val _tmpPin: String? = entity.pin
        if (_tmpPin == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpPin)
        }
        // SQLite has no boolean type, so declinedPin is stored as 1 or 0; readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.declinedPin) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.lastUse)
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRenditions)
        }
        statement.bindString(7, entity.churchCmisId)
        statement.bindString(8, entity.displayName)
        statement.bindString(9, entity.userEmail)
      }
    }
    this.__insertionAdapterOfAccount_1 = object : EntityInsertionAdapter<Account>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Account` (`accountId`,`userName`,`pin`,`declinedPin`,`lastUse`,`renditions`,`churchCmisId`,`displayName`,`userEmail`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Must stay identical to the binding of the ABORT adapter, because both queries list the
      // columns in the same order.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        statement.bindString(1, entity.accountId)
        statement.bindString(2, entity.userName)
        val _tmpPin: String? = entity.pin
        if (_tmpPin == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpPin)
        }
        val _tmp: Int = if (entity.declinedPin) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.lastUse)
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRenditions)
        }
        statement.bindString(7, entity.churchCmisId)
        statement.bindString(8, entity.displayName)
        statement.bindString(9, entity.userEmail)
      }
    }
    this.__deleteAdapterOfAccount = object : EntityDeletionOrUpdateAdapter<Account>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `Account` WHERE `accountId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        statement.bindString(1, entity.accountId)
      }
    }
    this.__updateAdapterOfAccount = object : EntityDeletionOrUpdateAdapter<Account>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Account` SET `accountId` = ?,`userName` = ?,`pin` = ?,`declinedPin` = ?,`lastUse` = ?,`renditions` = ?,`churchCmisId` = ?,`displayName` = ?,`userEmail` = ? WHERE `accountId` = ?"

      // Parameters 1 to 9 fill the SET list; parameter 10 fills the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Account) {
        statement.bindString(1, entity.accountId)
        statement.bindString(2, entity.userName)
        val _tmpPin: String? = entity.pin
        if (_tmpPin == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpPin)
        }
        val _tmp: Int = if (entity.declinedPin) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.lastUse)
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRenditions)
        }
        statement.bindString(7, entity.churchCmisId)
        statement.bindString(8, entity.displayName)
        statement.bindString(9, entity.userEmail)
        // The entity's own accountId is the WHERE key, so the row keeps its key and no other row
        // is touched. If no row has that id, nothing changes.
        statement.bindString(10, entity.accountId)
      }
    }
    // Sets pin to an empty string, not NULL, and marks it declined; updatePin later sets
    // declinedPin back to 0.
    this.__preparedStmtOfDeclinePin = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set pin = '', declinedPin = 1 where accountId = ?"
    }
    this.__preparedStmtOfDeleteAccount = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from Account where accountId = ?"
    }
    this.__preparedStmtOfUpdateDisplayName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set displayName = ? where accountId = ?"
    }
    this.__preparedStmtOfUpdateUserEmail = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set userEmail = ? where accountId = ?"
    }
    this.__preparedStmtOfUpdateLastUse = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set lastUse = ? where accountId = ?"
    }
    this.__preparedStmtOfUpdatePin = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set pin = ?, declinedPin = 0 where accountId = ?"
    }
    this.__preparedStmtOfUpdateRenditions = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Account set renditions = ? where accountId = ?"
    }
  }

  /**
   * Upserts one account through the REPLACE adapter. The true argument runs the callable as a
   * write on Room's transaction dispatcher.
   */
  public override suspend fun save(obj: Account): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAccount_1.insert(obj)
        // Without this call, endTransaction would roll the insert back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits every account, newest lastUse first. Observing the "Account" table makes Room rerun
   * call() after each committed write to it, so the list refreshes after save, delete or any
   * update method.
   */
  public override fun allFlow(): Flow<List<Account>> {
    val _statement: RoomSQLiteQuery = acquire("select * from Account order by lastUse desc", 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Account"), object : Callable<List<Account>> {
      public override fun call(): List<Account> {
        // No cancellation signal is passed here. The cursor is closed in finally even if mapping a
        // row throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once per run, so the physical column order does
          // not matter; a missing column throws instead of returning -1.
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
          val _cursorIndexOfPin: Int = getColumnIndexOrThrow(_cursor, "pin")
          val _cursorIndexOfDeclinedPin: Int = getColumnIndexOrThrow(_cursor, "declinedPin")
          val _cursorIndexOfLastUse: Int = getColumnIndexOrThrow(_cursor, "lastUse")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfChurchCmisId: Int = getColumnIndexOrThrow(_cursor, "churchCmisId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfUserEmail: Int = getColumnIndexOrThrow(_cursor, "userEmail")
          // The list is presized from the row count; an empty table yields an empty list, not
          // null.
          val _result: MutableList<Account> = ArrayList<Account>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Account
            val _tmpAccountId: String
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId)
            val _tmpUserName: String
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
            val _tmpPin: String
            _tmpPin = _cursor.getString(_cursorIndexOfPin)
            val _tmpDeclinedPin: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfDeclinedPin)
            // For example, a stored 1 becomes true and 0 becomes false.
            _tmpDeclinedPin = _tmp != 0
            val _tmpLastUse: Long
            _tmpLastUse = _cursor.getLong(_cursorIndexOfLastUse)
            val _tmpRenditions: String
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            val _tmpChurchCmisId: String
            _tmpChurchCmisId = _cursor.getString(_cursorIndexOfChurchCmisId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpUserEmail: String
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail)
            // Arguments are positional in the constructor's order; several are Strings, so a
            // reordering of Account's parameters would compile and still swap values.
            _item = Account(_tmpAccountId,_tmpUserName,_tmpPin,_tmpDeclinedPin,_tmpLastUse,_tmpRenditions,_tmpChurchCmisId,_tmpDisplayName,_tmpUserEmail)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is shared by every emission of the flow, so it is released only with the callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Looks up one account by key and returns null when no row matches.
   */
  public override suspend fun find(accountId: String): Account? {
    val _statement: RoomSQLiteQuery = acquire("select * from Account where accountId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountId)
    // The signal lets CoroutinesRoom cancel the running SQLite query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Account?> {
      public override fun call(): Account? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
          val _cursorIndexOfPin: Int = getColumnIndexOrThrow(_cursor, "pin")
          val _cursorIndexOfDeclinedPin: Int = getColumnIndexOrThrow(_cursor, "declinedPin")
          val _cursorIndexOfLastUse: Int = getColumnIndexOrThrow(_cursor, "lastUse")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfChurchCmisId: Int = getColumnIndexOrThrow(_cursor, "churchCmisId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfUserEmail: Int = getColumnIndexOrThrow(_cursor, "userEmail")
          val _result: Account?
          if (_cursor.moveToFirst()) {
            val _tmpAccountId: String
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId)
            val _tmpUserName: String
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
            val _tmpPin: String
            _tmpPin = _cursor.getString(_cursorIndexOfPin)
            val _tmpDeclinedPin: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfDeclinedPin)
            _tmpDeclinedPin = _tmp != 0
            val _tmpLastUse: Long
            _tmpLastUse = _cursor.getLong(_cursorIndexOfLastUse)
            val _tmpRenditions: String
            _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            val _tmpChurchCmisId: String
            _tmpChurchCmisId = _cursor.getString(_cursorIndexOfChurchCmisId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpUserEmail: String
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail)
            _result = Account(_tmpAccountId,_tmpUserName,_tmpPin,_tmpDeclinedPin,_tmpLastUse,_tmpRenditions,_tmpChurchCmisId,_tmpDisplayName,_tmpUserEmail)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike in allFlow, this query runs once, so the statement goes back to Room's pool as
          // soon as the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Removes the row with this accountId through a shared statement; an unknown id deletes nothing
   * and does not throw.
   */
  public override suspend fun deleteAccount(accountId: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is bound before the transaction starts. The outer finally releases
      // it, so the next caller can reuse it even when execution fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAccount.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the count of affected rows, which is discarded here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAccount.release(_stmt)
      }
    }
  })

  /**
   * Stores a new pin and clears declinedPin in one statement, which reverses declinePin.
   */
  public override suspend fun updatePin(accountId: String, pin: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePin.acquire()
      var _argIndex: Int = 1
      // Argument 1 is the SET value and argument 2 the WHERE key, matching the order of the
      // placeholders in the SQL.
      _stmt.bindString(_argIndex, pin)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePin.release(_stmt)
      }
    }
  })

  /**
   * After this runs, the pin column holds an empty string and declinedPin is 1 for that account.
   */
  public override suspend fun declinePin(accountId: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeclinePin.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeclinePin.release(_stmt)
      }
    }
  })

  /**
   * Changes only displayName; every other column of the row keeps its value.
   */
  public override suspend fun updateDisplayName(accountId: String, displayName: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDisplayName.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, displayName)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateDisplayName.release(_stmt)
      }
    }
  })

  /**
   * Changes only userEmail; an unknown accountId updates zero rows without error.
   */
  public override suspend fun updateUserEmail(accountId: String, userEmail: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateUserEmail.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, userEmail)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateUserEmail.release(_stmt)
      }
    }
  })

  /**
   * allFlow sorts by lastUse descending, so a larger value here moves the account to the front of
   * the next emitted list.
   */
  public override suspend fun updateLastUse(accountId: String, lastUse: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLastUse.acquire()
      var _argIndex: Int = 1
      // Bound as a long to match the integer column; the other update methods bind strings.
      _stmt.bindLong(_argIndex, lastUse)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateLastUse.release(_stmt)
      }
    }
  })

  /**
   * Writes the renditions text exactly as given; nothing here parses or checks it.
   */
  public override suspend fun updateRenditions(accountId: String, renditions: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRenditions.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, renditions)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateRenditions.release(_stmt)
      }
    }
  })

  /**
   * Writes every given account in one transaction and returns their rowids in argument order. With
   * REPLACE, a conflicting row is replaced rather than failing, and an empty call returns an empty
   * array.
   */
  public override suspend fun insert(vararg obj: Account): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfAccount_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All or nothing: if any row fails, endTransaction runs without success and the whole batch is
   * rolled back.
   */
  public override suspend fun save(vararg objs: Account): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAccount_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes by the key of the given account only; a missing row is not an error.
   */
  public override suspend fun delete(obj: Account): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deleteAdapterOfAccount.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * An empty list means no type converter is required, because every column maps straight to a
   * SQLite text or integer value.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
