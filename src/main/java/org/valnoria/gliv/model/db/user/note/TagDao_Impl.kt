/*
 * Reads and writes `Tag` rows (columns id, name, sort) in a Room database. Insert, update and
 * delete adapters and shared statements are built once in `init` and reused on every call. Each
 * write runs inside an explicit transaction through `CoroutinesRoom.execute`. Each read acquires a
 * `RoomSQLiteQuery`, binds its arguments, maps cursor rows to `Tag` objects and then releases the
 * query. `Uuid` values pass through `ConvertUuid` in both directions: `toInnerString` when binding
 * and `toUuid` when reading.
 */
package org.valnoria.gliv.model.db.user.note

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "removal", "unused")
public class TagDao_Impl(
  __db: RoomDatabase,
) : TagDao {
  /**
   * Database handle shared by every adapter and statement below; all transactions begin and end on
   * it.
   */
  private val __db: RoomDatabase

  /**
   * Uses ABORT on conflict, so inserting a tag whose id already exists makes the statement fail
   * instead of overwriting the row.
   */
  private val __insertionAdapterOfTag: EntityInsertionAdapter<Tag>

  /**
   * Uses REPLACE on conflict: a row with the same id is removed and written anew, which makes
   * `save` and `insert` behave as upserts.
   */
  private val __insertionAdapterOfTag_1: EntityInsertionAdapter<Tag>

  /**
   * Matches on id alone, so the name and sort of the passed tag play no part in which row is
   * deleted.
   */
  private val __deletionAdapterOfTag: EntityDeletionOrUpdateAdapter<Tag>

  /**
   * Used as the receiver in `with` blocks so that its `toInnerString` and `toUuid` extensions are
   * in scope.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid

  /**
   * Sets id again from the same value it matches on, so an update never changes a row's id.
   */
  private val __updateAdapterOfTag: EntityDeletionOrUpdateAdapter<Tag>

  /**
   * A shared statement compiles its SQL once and hands it out per call; every `acquire` must be
   * paired with `release`.
   */
  private val __preparedStmtOfRename: SharedSQLiteStatement

  /**
   * Shifts sorts in the range (a, b] down by one. For example, with arguments 2 and 5, the sorts
   * 3, 4, 5 become 2, 3, 4.
   */
  private val __preparedStmtOfDecrementSort: SharedSQLiteStatement

  /**
   * Shifts sorts in the range [a, b) up by one. For example, with arguments 2 and 5, the sorts 2,
   * 3, 4 become 3, 4, 5, which frees position 2.
   */
  private val __preparedStmtOfIncrementSort: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTag = object : EntityInsertionAdapter<Tag>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Tag` (`id`,`name`,`sort`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        // The converter result is nullable, so a null string is bound as SQL NULL rather than as
        // text.
        val _tmpId: String? = with(__convertUuid) {
          entity.id.toInnerString()
        }
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        statement.bindString(2, entity.name)
        // SQLite binds integers only as long, so the Int sort is widened.
        statement.bindLong(3, entity.sort.toLong())
      }
    }
    this.__insertionAdapterOfTag_1 = object : EntityInsertionAdapter<Tag>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Tag` (`id`,`name`,`sort`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        val _tmpId: String? = with(__convertUuid) {
          entity.id.toInnerString()
        }
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        statement.bindString(2, entity.name)
        statement.bindLong(3, entity.sort.toLong())
      }
    }
    this.__deletionAdapterOfTag = object : EntityDeletionOrUpdateAdapter<Tag>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `Tag` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        val _tmpId: String? = with(__convertUuid) {
          entity.id.toInnerString()
        }
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
      }
    }
    this.__updateAdapterOfTag = object : EntityDeletionOrUpdateAdapter<Tag>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Tag` SET `id` = ?,`name` = ?,`sort` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
        val _tmpId: String? = with(__convertUuid) {
          entity.id.toInnerString()
        }
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        statement.bindString(2, entity.name)
        statement.bindLong(3, entity.sort.toLong())
        // The id is bound a second time, into the fourth placeholder, which is the WHERE clause.
        val _tmpId_1: String? = with(__convertUuid) {
          entity.id.toInnerString()
        }
        if (_tmpId_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpId_1)
        }
      }
    }
    this.__preparedStmtOfRename = object : SharedSQLiteStatement(__db) {
      // Parameter 1 is the new name and parameter 2 is the id; `rename` binds them in that order.
      public override fun createQuery(): String = "update Tag set name = ? where id = ?"
    }
    this.__preparedStmtOfDecrementSort = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Tag set sort = sort - 1 where sort > ? and sort <= ?"
    }
    this.__preparedStmtOfIncrementSort = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "update Tag set sort = sort + 1 where sort >= ? and sort < ?"
    }
  }

  /**
   * `endTransaction` in the finally block rolls back unless `setTransactionSuccessful` was
   * reached, so an exception from the insert leaves the table unchanged.
   */
  public override suspend fun save(obj: Tag): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTag_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All tags are written in a single transaction; if one fails, none of them persist.
   */
  public override suspend fun save(vararg obj: Tag): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTag_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * When no row has the tag's id, the delete affects nothing and raises no error.
   */
  public override suspend fun delete(obj: Tag): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfTag.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * If the converter yields null, NULL is bound, and `id = NULL` matches no row, so the result is
   * null.
   */
  public override suspend fun find(tagId: Uuid): Tag? {
    val _sql: String = "select * from Tag where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmpTagId: String? = with(__convertUuid) {
      tagId?.toInnerString()
    }
    if (_tmpTagId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpTagId)
    }
    // The signal lets cancelling the coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Tag?> {
      public override fun call(): Tag? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _result: Tag?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp: Uuid? = with(__convertUuid) {
              _tmpId.toUuid()
            }
            if (_tmp == null) {
              // A NULL id column, or a string that `toUuid` maps to null, throws instead of
              // producing a `Tag`.
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpSort: Int
              _tmpSort = _cursor.getInt(_cursorIndexOfSort)
              _result = Tag(
                id = _tmp,
                name = _tmpName,
                sort = _tmpSort,
              )
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          // Releasing returns the query to Room's pool; it must not be used after this point.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Tags come back in ascending sort order; an empty table yields an empty list.
   */
  public override suspend fun findAll(): List<Tag> {
    val _sql: String = "select * from Tag order by sort"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Tag>> {
      public override fun call(): List<Tag> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          // The list is presized to the cursor's row count to avoid resizing while rows are added.
          val _result: MutableList<Tag> = ArrayList<Tag>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Tag
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp: Uuid? = with(__convertUuid) {
              _tmpId.toUuid()
            }
            if (_tmp == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpSort: Int
              _tmpSort = _cursor.getInt(_cursorIndexOfSort)
              _item = Tag(
                id = _tmp,
                name = _tmpName,
                sort = _tmpSort,
              )
            }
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

  public override fun findAllFlow(): Flow<List<Tag>> {
    val _sql: String = "select * from Tag order by sort"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow watches the `Tag` table; each write to it re-runs this callable and emits a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Tag"), object : Callable<List<Tag>> {
      public override fun call(): List<Tag> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _result: MutableList<Tag> = ArrayList<Tag>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Tag
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp: Uuid? = with(__convertUuid) {
              _tmpId.toUuid()
            }
            if (_tmp == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpSort: Int
              _tmpSort = _cursor.getInt(_cursorIndexOfSort)
              _item = Tag(
                id = _tmp,
                name = _tmpName,
                sort = _tmpSort,
              )
            }
            _result.add(_item)
          }
          return _result
        } finally {
          // The query is not released here, because the same statement serves every later
          // emission.
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is only released once the flow's callable is collected
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * `max(sort)` returns one row even for an empty table, with a NULL value that becomes null. For
   * sorts 0, 1 and 2 the result is 2.
   */
  public override suspend fun lastIndex(): Int? {
    val _sql: String = "select max(sort) from Tag"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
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
   * Arguments are bound before the transaction starts. The outer finally releases the shared
   * statement even if the update throws. An id with no matching row updates nothing.
   */
  public override suspend fun rename(tagId: Uuid, name: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRename.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, name)
      _argIndex = 2
      val _tmpTagId: String? = with(__convertUuid) {
        tagId?.toInnerString()
      }
      if (_tmpTagId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpTagId)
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
        __preparedStmtOfRename.release(_stmt)
      }
    }
  })

  /**
   * Returns one row id per tag, in input order, all written in one transaction through the REPLACE
   * adapter.
   */
  public override suspend fun insert(vararg obj: Tag): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfTag_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
}
