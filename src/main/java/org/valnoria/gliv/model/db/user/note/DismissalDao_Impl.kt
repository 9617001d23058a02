/*
 * Stores and reads Dismissal rows, each pairing a note item id with a date, on top of a
 * RoomDatabase. Writes go through Room adapters or shared statements. These turn Uuid and
 * LocalDate into strings with ConvertUuid and ConvertDateTime, and a null result is bound as SQL
 * NULL. Reads convert the strings back and throw if a stored value converts to null. The suspend
 * methods run through CoroutinesRoom.execute, with writes inside a database transaction, while
 * deleteByItemId runs on the caller's thread. Pooled queries and shared statements are acquired on
 * each call and released in finally blocks, so later calls can reuse them.
 */
package org.valnoria.gliv.model.db.user.note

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

import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_COMPARISON", "DEPRECATION")
public class DismissalDao_Impl(
  __db: RoomDatabase
) : DismissalDao {
  /**
   * The database that every adapter, shared statement and query in this class is bound to; every
   * transaction begins and ends on it.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfDismissal: EntityInsertionAdapter<Dismissal>

  /**
   * Both the vararg save and insert use this adapter. When a row conflicts, SQLite's REPLACE
   * removes the existing row and writes the new one instead of failing.
   */
  private val __insertionAdapterOfDismissal_1: EntityInsertionAdapter<Dismissal>

  /**
   * Matches the row on both itemId and date, so a Dismissal whose pair is not stored updates
   * nothing.
   */
  private val __updateAdapterOfDismissal: EntityDeletionOrUpdateAdapter<Dismissal>

  /**
   * Deletes by the same itemId and date pair; if that pair is not stored, nothing is deleted.
   */
  private val __deletionAdapterOfDismissal: EntityDeletionOrUpdateAdapter<Dismissal>

  /**
   * Compiled once and reused across calls. acquire hands the statement out, and a matching release
   * must follow so another call can take it.
   */
  private val __preparedStmtOfDeleteByItemId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByNote: SharedSQLiteStatement

  /**
   * Kept as a field so the bind and read code can call its from and toUuid inside with blocks.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid

  init {
    this.__db = __db
    this.__insertionAdapterOfDismissal = object : EntityInsertionAdapter<Dismissal>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `Dismissal` (`itemId`,`date`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, `value`: Dismissal) {
        // A null id string is bound as NULL rather than skipped, so the parameter positions stay
        // fixed at 1 and 2.
        val _tmp: String? = with(__convertUuid) {
          from(value.itemId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        // The date is stored in ConvertDateTime's string form, which the read methods parse back
        // with toLocalDate.
        val _tmp_1: String? = ConvertDateTime.fromLocalDate(value.date)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
      }
    }
    this.__insertionAdapterOfDismissal_1 = object : EntityInsertionAdapter<Dismissal>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Dismissal` (`itemId`,`date`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, `value`: Dismissal) {
        val _tmp: String? = with(__convertUuid) {
          from(value.itemId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = ConvertDateTime.fromLocalDate(value.date)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfDismissal = object : EntityDeletionOrUpdateAdapter<Dismissal>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `Dismissal` SET `itemId` = ?,`date` = ? WHERE `itemId` = ? AND `date` = ?"

      // Binds four parameters. Positions 1 and 2 are the SET values and 3 and 4 repeat the same
      // entity's values for the WHERE match, so the row is located by the values the object
      // already carries.
      public override fun bind(statement: SupportSQLiteStatement, `value`: Dismissal) {
        val _tmp: String? = with(__convertUuid) {
          from(value.itemId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = ConvertDateTime.fromLocalDate(value.date)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = with(__convertUuid) {
          from(value.itemId)
        }
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = ConvertDateTime.fromLocalDate(value.date)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
      }
    }
    this.__deletionAdapterOfDismissal = object : EntityDeletionOrUpdateAdapter<Dismissal>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `Dismissal` WHERE `itemId` = ? AND `date` = ?"

      public override fun bind(statement: SupportSQLiteStatement, `value`: Dismissal) {
        val _tmp: String? = with(__convertUuid) {
          from(value.itemId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = ConvertDateTime.fromLocalDate(value.date)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
      }
    }
    this.__preparedStmtOfDeleteByItemId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from Dismissal where itemId = ?"
    }
    // Removes the dismissals of every item that belongs to the note. For a note with items A and
    // B, the rows with itemId A or B go, and dismissals of other notes' items stay.
    this.__preparedStmtOfDeleteByNote = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "delete from Dismissal where itemId in (select id from NoteItem where noteId = ?)"
    }
  }

  /**
   * The second argument true sends the work down Room's transaction path. The explicit begin,
   * setTransactionSuccessful and end commit all the objects together, so if one row throws, the
   * whole batch rolls back.
   */
  public override suspend fun save(vararg objects: Dismissal) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfDismissal_1.insert(objects)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override fun deleteByItemId(itemId: Uuid) {
    // This method runs synchronously on the calling thread, and this check throws if it is called
    // from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction()
    // Binding happens before the transaction starts. The outer finally releases the statement even
    // when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByItemId.acquire()
    var _argIndex: Int = 1
    with(__convertUuid) {
      val _tmp: String? = from(itemId)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
    }
    try {
      __db.beginTransaction()
      try {
        // The count of affected rows is dropped, so deleting an id that has no dismissals is not
        // an error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByItemId.release(_stmt)
    }
  }

  /**
   * Same bind, transaction and release steps as deleteByItemId, but run as a suspend call through
   * CoroutinesRoom.
   */
  public override suspend fun deleteByNote(noteId: Uuid): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByNote.acquire()
      var _argIndex: Int = 1
      with(__convertUuid) {
        val _tmp: String? = from(noteId)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByNote.release(_stmt)
      }
    }
  })

  public override suspend fun findDatesByItem(itemId: Uuid): List<LocalDate> {
    val _sql: String = "select date from Dismissal where itemId = ? order by date"
    // Takes a pooled query with one argument slot. The query is bound here, then read and released
    // inside the callable.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    with(__convertUuid) {
      val _tmp: String? = from(itemId)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
    }
    // Lets the read be cancelled when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LocalDate>> {
      public override fun call(): List<LocalDate> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is presized to the cursor's row count, and zero rows give an empty list.
          val _result: MutableList<LocalDate> = ArrayList<LocalDate>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LocalDate
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmp_1: LocalDate? = ConvertDateTime.toLocalDate(_tmp)
            if (_tmp_1 == null) {
              // A NULL date column, or any string that toLocalDate maps to null, throws
              // IllegalStateException and loses the whole list instead of skipping the row.
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _item = _tmp_1
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Returns the query to Room's pool, so it must not be touched after this.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findByItem(itemId: Uuid): List<Dismissal> {
    val _sql: String = "select * from Dismissal where itemId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    with(__convertUuid) {
      val _tmp: String? = from(itemId)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Dismissal>> {
      public override fun call(): List<Dismissal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // select * leaves column order to the table, so columns are looked up by name; a missing
          // column throws IllegalArgumentException.
          val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<Dismissal> = ArrayList<Dismissal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Dismissal
            val _tmpItemId: Uuid?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItemId)
            }
            with(__convertUuid) {
              _tmpItemId = toUuid(_tmp)
            }
            if (_tmpItemId == null) {
              // Same rule as for dates: an id that converts to null aborts the read with
              // IllegalStateException.
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpDate: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = ConvertDateTime.toLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            // Rows come back in whatever order SQLite returns them, because this query has no
            // order by.
            _item = Dismissal(_tmpItemId, _tmpDate)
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

  /**
   * Runs the REPLACE adapter in one transaction and returns one SQLite rowid per object, in
   * argument order.
   */
  public override suspend fun insert(vararg obj: Dismissal): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfDismissal_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Unlike the vararg save, this single-object overload runs the update adapter. It only changes a
   * row already matched by itemId and date and never inserts one.
   */
  public override suspend fun save(obj: Dismissal): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfDismissal.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the deletion adapter in its own transaction, so a failure leaves the table unchanged.
   */
  public override suspend fun delete(obj: Dismissal): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfDismissal.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
