/*
 * Stores and reads Seen rows, each holding an id, a parentId and a timestamp, in a Room database.
 * Writes go through statement adapters built once in init and run as suspending calls inside a
 * database transaction. Timestamps are turned into strings by ConvertDateTime on the way in and
 * parsed back on the way out. Reads return Flows that re-run their query whenever the Seen table
 * changes, so callers can watch one parent's rows, or the timestamp stored under the id "all" for
 * that parent.
 */
package org.valnoria.gliv.model.db.user.pref

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.firebase.Timestamp

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.gliv.model.db.util.ConvertDateTime

@Suppress("UNCHECKED_CAST", "LocalVariableName", "DuplicatedCode", "RemoveExplicitTypeArguments", "RedundantVisibilityModifier")
public class SeenDao_Impl(
  __db: RoomDatabase,
) : SeenDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfSeen: EntityInsertionAdapter<Seen>

  /**
   * ConvertDateTime is referenced as an object, so this one converter serves every adapter and
   * query in the class.
   */
  private val __convertDateTime: ConvertDateTime = ConvertDateTime

  private val __insertionAdapterOfSeen_1: EntityInsertionAdapter<Seen>

  private val __deletionAdapterOfSeen: EntityDeletionOrUpdateAdapter<Seen>

  private val __updateAdapterOfSeen: EntityDeletionOrUpdateAdapter<Seen>

  private val __preparedStmtOfDeleteByParent: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSeen = object : EntityInsertionAdapter<Seen>(__db) {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `Seen` (`id`,`parentId`,`timestamp`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: Seen) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.parentId)
        val _tmp: String? = __convertDateTime.fromTimestamp(entity.timestamp)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
    // Backs both save overloads and insert: a row that clashes on a unique key is replaced instead
    // of aborting the write, so re-saving a Seen refreshes its timestamp.
    this.__insertionAdapterOfSeen_1 = object : EntityInsertionAdapter<Seen>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `Seen` (`id`,`parentId`,`timestamp`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: Seen) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.parentId)
        // When the converter yields null, SQL NULL is stored in the timestamp column; otherwise
        // its text form is stored.
        val _tmp: String? = __convertDateTime.fromTimestamp(entity.timestamp)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
    // Matches on id and parentId only, so the timestamp of the passed entity does not affect which
    // row is removed.
    this.__deletionAdapterOfSeen = object : EntityDeletionOrUpdateAdapter<Seen>(__db) {
      public override fun createQuery(): String = "DELETE FROM `Seen` WHERE `id` = ? AND `parentId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Seen) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.parentId)
      }
    }
    this.__updateAdapterOfSeen = object : EntityDeletionOrUpdateAdapter<Seen>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `Seen` SET `id` = ?,`parentId` = ?,`timestamp` = ? WHERE `id` = ? AND `parentId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Seen) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.parentId)
        val _tmp: String? = __convertDateTime.fromTimestamp(entity.timestamp)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        statement.bindString(4, entity.id)
        statement.bindString(5, entity.parentId)
      }
    }
    // Compiled once and reused; deleteByParent acquires it, binds parentId and releases it after
    // each use.
    this.__preparedStmtOfDeleteByParent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from Seen where parentId = ?"
        return _query
      }
    }
  }

  public override suspend fun save(obj: Seen): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    // The transaction makes the write all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back.
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSeen_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByParent(parentId: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // Binding happens before the transaction opens; the statement is handed back to the shared
      // pool in the outer finally even when the delete fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByParent.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, parentId)
      try {
        __db.beginTransaction()
        try {
          // Removes every row for this parent whatever its id, including the "all" row read by
          // findTimestampFlow; zero matches is not an error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByParent.release(_stmt)
      }
    }
  })

  public override fun findByParentFlow(parentId: String): Flow<List<Seen>> {
    val _sql: String = "select * from Seen where parentId = ?"
    // The parameter is bound once here, outside call, so every re-run of the flow after a table
    // change reuses the same bound query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, parentId)
    // false means the query is not wrapped in a transaction; the Seen table name is what triggers
    // re-queries on invalidation.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Seen"), object : Callable<List<Seen>> {
      public override fun call(): List<Seen> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          // Capacity is sized from the cursor's row count, so a parent with no rows yields an
          // empty list, never null.
          val _result: MutableList<Seen> = ArrayList<Seen>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Seen
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpParentId: String
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
            val _tmpTimestamp: Timestamp
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp)
            // A row whose timestamp is NULL or cannot be converted makes the whole query throw
            // instead of skipping that row.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_1
            }
            _item = Seen(id = _tmpId, parentId = _tmpParentId, timestamp = _tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query may run many times over the flow's life, so the pooled statement is returned
      // only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findTimestampFlow(parentId: String): Flow<Timestamp?> {
    val _sql: String = "select timestamp from Seen where id = ? and parentId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The id is fixed to the literal "all", so only that one row of the parent is watched; the
    // parentId argument fills the second placeholder.
    _statement.bindString(_argIndex, "all")
    _argIndex = 2
    _statement.bindString(_argIndex, parentId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Seen"), object : Callable<Timestamp?> {
      public override fun call(): Timestamp? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Timestamp?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = __convertDateTime.toTimestamp(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun insert(vararg obj: Seen): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // Returns one row id per argument in argument order, all written in one transaction so a
        // failure rolls back the whole batch.
        val _result: LongArray = __insertionAdapterOfSeen_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun save(vararg objs: Seen): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // An empty vararg runs no statements and commits an empty transaction.
        __insertionAdapterOfSeen_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: Seen): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Deletes at most the row matching this entity's id and parentId; if none matches, nothing
        // changes and no error is raised.
        __deletionAdapterOfSeen.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
