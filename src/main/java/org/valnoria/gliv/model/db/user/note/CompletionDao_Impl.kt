/*
 * Stores and reads Completion rows (item id, date, units) in a Room database, where a row is
 * matched by its item id and date together. Uuid and LocalDate values are turned into strings by
 * ConvertUuid and ConvertDateTime before binding, and turned back into objects when cursors are
 * read. All statement adapters and shared statements are built once in init and reused by every
 * call. Each write runs through CoroutinesRoom.execute inside one transaction. The one-shot lookup
 * suspends once, while the two Flow queries run again whenever a table they watch changes.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("CAST_NEVER_SUCCEEDS")
public class CompletionDao_Impl(
  __db: RoomDatabase,
) : CompletionDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and each write
   * method opens and closes its transaction here.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR ABORT, so a row that conflicts with an existing one makes the statement fail
   * instead of overwriting it.
   */
  private val __insertionAdapterOfCompletion: EntityInsertionAdapter<Completion>

  /**
   * Uses INSERT OR REPLACE, so a conflicting row is removed and the new one is written. Both
   * save(vararg) and insert go through this adapter.
   */
  private val __insertionAdapterOfCompletion_1: EntityInsertionAdapter<Completion>

  /**
   * Matches only on itemId and date, so the units value of the passed object has no effect on
   * which row is deleted.
   */
  private val __deletionAdapterOfCompletion: EntityDeletionOrUpdateAdapter<Completion>

  /**
   * Both the SET values and the WHERE key come from the same entity. The key therefore stays the
   * same and in effect only units changes.
   */
  private val __updateAdapterOfCompletion: EntityDeletionOrUpdateAdapter<Completion>

  /**
   * A SharedSQLiteStatement hands out one cached compiled statement. Callers must acquire it and
   * release it again so that later calls can reuse it.
   */
  private val __preparedStmtOfDeleteByItemId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByNote: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByNoteItem: SharedSQLiteStatement

  /**
   * Every itemId and noteId crosses the database as the string that this converter produces.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid
  init {
    this.__db = __db
    // Each bind override below fills the placeholders by position, so the order of the binds must
    // follow the column order in its SQL.
    this.__insertionAdapterOfCompletion = object : EntityInsertionAdapter<Completion>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Completion` (`itemId`,`date`,`units`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Completion) {
        // If the converter gives null for the id, the slot is bound to SQL NULL instead of a
        // string.
        val _tmp: String? = with(__convertUuid) {
          entity.itemId.toDb()
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(ConvertDateTime) {
          entity.date.fromLocalDate()
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        // The Int units value is widened to Long because the statement only binds integers as
        // Long. For example, 3 is bound as 3L.
        statement.bindLong(3, entity.units.toLong())
      }
    }
    this.__insertionAdapterOfCompletion_1 = object : EntityInsertionAdapter<Completion>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Completion` (`itemId`,`date`,`units`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Completion) {
        val _tmp: String? = with(__convertUuid) {
          entity.itemId.toDb()
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(ConvertDateTime) {
          entity.date.fromLocalDate()
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        statement.bindLong(3, entity.units.toLong())
      }
    }
    this.__deletionAdapterOfCompletion = object : EntityDeletionOrUpdateAdapter<Completion>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `Completion` WHERE `itemId` = ? AND `date` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Completion) {
        val _tmp: String? = with(__convertUuid) {
          entity.itemId.toDb()
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(ConvertDateTime) {
          entity.date.fromLocalDate()
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfCompletion = object : EntityDeletionOrUpdateAdapter<Completion>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Completion` SET `itemId` = ?,`date` = ?,`units` = ? WHERE `itemId` = ? AND `date` = ?"

      // Slots 1 to 3 take the new values and slots 4 and 5 repeat the key for the WHERE clause.
      // For example, an entity with units 5 sets units to 5 on the row with the same itemId and
      // date.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Completion) {
        val _tmp: String? = with(__convertUuid) {
          entity.itemId.toDb()
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(ConvertDateTime) {
          entity.date.fromLocalDate()
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        statement.bindLong(3, entity.units.toLong())
        val _tmp_2: String? = with(__convertUuid) {
          entity.itemId.toDb()
        }
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_2)
        }
        val _tmp_3: String? = with(ConvertDateTime) {
          entity.date.fromLocalDate()
        }
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_3)
        }
      }
    }
    this.__preparedStmtOfDeleteByItemId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from Completion where itemId = ?"
    }
    this.__preparedStmtOfDeleteByNote = object : SharedSQLiteStatement(__db) {
      // Deletes every completion whose item belongs to the given note, found through the NoteItem
      // table by a subquery.
      public override fun createQuery(): String =
          "delete from Completion where itemId in (select id from NoteItem where noteId = ?)"
    }
    this.__preparedStmtOfDeleteByNoteItem = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from Completion where itemId = ?"
    }
  }

  /**
   * All given rows are written in one transaction, so a failure on any row rolls back the whole
   * batch.
   */
  public override suspend fun save(vararg obj: Completion): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCompletion_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the completions of all items of one note in one statement. A note with no items
   * deletes nothing and does not fail.
   */
  public override suspend fun deleteByNote(noteId: Uuid): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The id is bound before the try block opens, and release in the outer finally returns the
      // statement for reuse even when the update throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByNote.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = with(__convertUuid) {
        noteId.toDb()
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns how many rows were removed, and that count is dropped
          // here.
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

  /**
   * Removes every completion of one item across all dates.
   */
  public override suspend fun deleteByNoteItem(noteItemId: Uuid): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByNoteItem.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = with(__convertUuid) {
        noteItemId.toDb()
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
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
        __preparedStmtOfDeleteByNoteItem.release(_stmt)
      }
    }
  })

  /**
   * Reads every completion of one item once. An item with no rows gives an empty list, not null.
   */
  public override suspend fun findByNoteItem(itemId: Uuid): List<Completion> {
    val _sql: String = "select * from Completion where itemId = ?"
    // Takes a pooled query with one argument slot. Its release in the finally block below returns
    // it to the pool, because this query is used only once.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = with(__convertUuid) {
      itemId.toDb()
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can stop
    // the read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<Completion>> {
      public override fun call(): List<Completion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per cursor, and a missing column throws
          // before any row is read.
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, "units")
          // The list is sized to the cursor's row count up front, so adding rows never needs to
          // grow it.
          val _result: MutableList<Completion> = ArrayList<Completion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpItemId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfItemId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfItemId)
            }
            val _tmp_2: Uuid? = with(__convertUuid) {
              _tmp_1.toUuid()
            }
            // A null from the converter, for example from a NULL column, raises
            // IllegalStateException and fails the whole query instead of skipping the row.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpItemId = _tmp_2
            }
            val _tmpDate: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfDate)
            }
            val _tmp_4: LocalDate? = with(ConvertDateTime) {
              _tmp_3.toLocalDate()
            }
            // A null date is handled the same way as a null id: the read stops with an error.
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_4
            }
            val _tmpUnits: Int
            _tmpUnits = _cursor.getInt(_columnIndexOfUnits)
            _result.add(Completion(_tmpItemId, _tmpDate, _tmpUnits))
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
   * Watches the completions of every item of one note and emits a fresh list after each relevant
   * change.
   */
  public override fun findByNoteFlow(noteId: Uuid): Flow<List<Completion>> {
    val _sql: String = "select * from Completion where itemId in (select id from NoteItem where noteId = ?)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = with(__convertUuid) {
      noteId.toDb()
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The flow watches both tables because the subquery reads NoteItem. Adding an item to the
    // note, or changing any completion, runs call again and emits the new list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Completion", "NoteItem"),
        object : Callable<List<Completion>> {
      public override fun call(): List<Completion> {
        // The cursor is closed after each run, but _statement is kept, because every later run of
        // the flow binds and executes it again.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, "units")
          val _result: MutableList<Completion> = ArrayList<Completion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpItemId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfItemId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfItemId)
            }
            val _tmp_2: Uuid? = with(__convertUuid) {
              _tmp_1.toUuid()
            }
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpItemId = _tmp_2
            }
            val _tmpDate: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfDate)
            }
            val _tmp_4: LocalDate? = with(ConvertDateTime) {
              _tmp_3.toLocalDate()
            }
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_4
            }
            val _tmpUnits: Int
            _tmpUnits = _cursor.getInt(_columnIndexOfUnits)
            _result.add(Completion(_tmpItemId, _tmpDate, _tmpUnits))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is shared by every collection of the flow, so it is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the whole Completion table and emits it again after each change to it. An empty table
   * emits an empty list.
   */
  public override fun findAllFlow(): Flow<List<Completion>> {
    // The lowercase table name still works because SQLite compares identifiers without regard to
    // case. The watched table is given as Completion.
    val _sql: String = "SELECT * FROM completion"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Completion"),
        object : Callable<List<Completion>> {
      public override fun call(): List<Completion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, "units")
          val _result: MutableList<Completion> = ArrayList<Completion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpItemId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfItemId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfItemId)
            }
            val _tmp_2: Uuid? = with(__convertUuid) {
              _tmp_1.toUuid()
            }
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpItemId = _tmp_2
            }
            val _tmpDate: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfDate)
            }
            val _tmp_4: LocalDate? = with(ConvertDateTime) {
              _tmp_3.toLocalDate()
            }
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_4
            }
            val _tmpUnits: Int
            _tmpUnits = _cursor.getInt(_columnIndexOfUnits)
            _result.add(Completion(_tmpItemId, _tmpDate, _tmpUnits))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is shared by every collection of the flow, so it is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns one row id for each passed object, in the same order. Because the REPLACE adapter is
   * used, a conflicting row is deleted and written again, and the new row gets a new rowid.
   */
  public override suspend fun insert(vararg obj: Completion): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfCompletion_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates only a row whose itemId and date already exist. If no row matches, nothing is written,
   * and no insert takes its place.
   */
  public override suspend fun save(obj: Completion): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of updated rows, which this method drops.
        __updateAdapterOfCompletion.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes by key inside a transaction. Deleting a row that is not there changes nothing and
   * raises no error.
   */
  public override suspend fun delete(obj: Completion): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfCompletion.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
