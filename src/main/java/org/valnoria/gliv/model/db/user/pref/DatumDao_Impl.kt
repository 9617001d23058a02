/*
 * Implements DatumDao against the RoomDatabase passed in, which is held for the instance's life
 * and used by all three calls. The two reads each acquire a pooled RoomSQLiteQuery and run it
 * through CoroutinesRoom.execute with a cancellation signal. Each read then maps the cursor and,
 * in a finally block, closes the cursor and releases the query. deleteAll reuses one shared
 * prepared statement built in init, runs it inside a transaction and afterwards returns the
 * statement to its pool.
 */
package org.valnoria.gliv.model.db.user.pref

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
import org.valnoria.gliv.model.db.pref.Datum

@Suppress("UNCHECKED_CAST")
class DatumDao_Impl(
  __db: RoomDatabase
) : DatumDao {
  val __db: RoomDatabase

  /**
   * Built once in init; acquire and release lend out this one compiled statement, so repeated
   * deleteAll calls do not recompile the SQL.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // The entity adapters are built but never kept.
    object : EntityInsertionAdapter<Datum>(__db) {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `Datum` (`key`,`value`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: Datum) {
        statement.bindString(1, entity.key)
        statement.bindString(2, entity.value)
      }
    }
    object : EntityInsertionAdapter<Datum>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `Datum` (`key`,`value`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: Datum) {
        statement.bindString(1, entity.key)
        statement.bindString(2, entity.value)
      }
    }
    object : EntityDeletionOrUpdateAdapter<Datum>(__db) {
      public override fun createQuery(): String = "DELETE FROM `Datum` WHERE `key` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Datum) {
        statement.bindString(1, entity.key)
      }
    }
    object : EntityDeletionOrUpdateAdapter<Datum>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `Datum` SET `key` = ?,`value` = ? WHERE `key` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Datum) {
        statement.bindString(1, entity.key)
        statement.bindString(2, entity.value)
        statement.bindString(3, entity.key)
      }
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from Datum where `key` = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from Datum"
        return _query
      }
    }
  }

  public override suspend fun findAll(): List<Datum> {
    val _sql: String = "select * from Datum"
    // The SQL has no placeholders, so there are zero bind arguments; the query must be released
    // after use, which the finally below does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The false argument runs this read without a transaction; the CancellationSignal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Datum>> {
      public override fun call(): List<Datum> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up by column name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          // Presized to the cursor's row count, so an empty table gives an empty list rather than
          // null.
          val _result: MutableList<Datum> = ArrayList<Datum>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Datum
            val _tmpKey: String
            _tmpKey = _cursor.getString(_cursorIndexOfKey)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            _item = Datum(_tmpKey,_tmpValue)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun countAll(): Int {
    val _sql: String = "select count(*) from Datum"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // count(*) returns a single row, so the else branch only covers an empty cursor and
          // falls back to 0.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The true argument is CoroutinesRoom's inTransaction flag; unlike the two reads, no
   * cancellation signal is passed here.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        // The transaction is ended in a finally, so if the delete throws, setTransactionSuccessful
        // is skipped and the delete is rolled back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally, so the shared statement goes back to its pool even when
        // the transaction throws.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })
}
