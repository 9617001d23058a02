/*
 * Implements a Room data access object for `UnitCalling` rows, turning each `Uuid` field into a
 * string through `ConvertUuid` on the way in and back on the way out. The `init` block builds
 * every write statement once: two insert adapters that differ only in conflict handling, a delete
 * adapter and an update adapter keyed on `homeUnitCircleId`, `userId` and `callingId`, and a
 * shared delete-by-circle statement. Each suspend method wraps its work in a `Callable` and passes
 * it to `CoroutinesRoom.execute`. Writes open a transaction that is committed only if
 * `setTransactionSuccessful` is reached. Reads bind arguments into a pooled `RoomSQLiteQuery`, map
 * each cursor row to a `UnitCalling`, and free the cursor and query in a `finally` block.
 */
package org.valnoria.gliv.model.db.user.circles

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
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class UnitCallingDao_Impl(
  __db: RoomDatabase,
) : UnitCallingDao {
  /**
   * Database that all adapters and statements are bound to; it is assigned in `init` before any
   * adapter is built from it.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter using `OR ABORT`, so a row that breaks a constraint fails the statement instead
   * of overwriting the stored row.
   */
  private val __insertionAdapterOfUnitCalling: EntityInsertionAdapter<UnitCalling>

  /**
   * Insert adapter using `OR REPLACE`, so a row whose key collides with a stored row replaces that
   * row; both `save` overloads and `insert` use this one.
   */
  private val __insertionAdapterOfUnitCalling_1: EntityInsertionAdapter<UnitCalling>

  /**
   * Delete adapter that matches rows only on the three key columns; `callingName` and `orgId` play
   * no part in finding the row.
   */
  private val __deletionAdapterOfUnitCalling: EntityDeletionOrUpdateAdapter<UnitCalling>

  /**
   * Update adapter whose statement takes eight parameters: the five new column values followed by
   * the three key columns of the row to change.
   */
  private val __updateAdapterOfUnitCalling: EntityDeletionOrUpdateAdapter<UnitCalling>

  /**
   * Reusable statement for deleting a whole circle; callers must `acquire` it before use and
   * `release` it afterwards.
   */
  private val __preparedStmtOfDeleteByCircleId: SharedSQLiteStatement

  private val __convertUuid: ConvertUuid = ConvertUuid
  init {
    this.__db = __db
    this.__insertionAdapterOfUnitCalling = object : EntityInsertionAdapter<UnitCalling>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `UnitCalling` (`homeUnitCircleId`,`userId`,`callingId`,`callingName`,`orgId`) VALUES (?,?,?,?,?)"

      // Binding order must match the column order in `createQuery`: 1 `homeUnitCircleId`, 2
      // `userId`, 3 `callingId`, 4 `callingName`, 5 `orgId`. When the converter returns null for a
      // `Uuid`, that column is bound as SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitCalling) {
        val _tmp: String? = with(__convertUuid) {
          fromUuid(entity.homeUnitCircleId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(__convertUuid) {
          fromUuid(entity.userId)
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        // The `Int` `callingId` is widened to `Long` for `bindLong`; `callingName` is passed to
        // `bindString` without a null branch.
        statement.bindLong(3, entity.callingId.toLong())
        statement.bindString(4, entity.callingName)
        val _tmp_2: String? = with(__convertUuid) {
          fromUuid(entity.orgId)
        }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
      }
    }
    this.__insertionAdapterOfUnitCalling_1 = object : EntityInsertionAdapter<UnitCalling>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UnitCalling` (`homeUnitCircleId`,`userId`,`callingId`,`callingName`,`orgId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitCalling) {
        val _tmp: String? = with(__convertUuid) {
          fromUuid(entity.homeUnitCircleId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(__convertUuid) {
          fromUuid(entity.userId)
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        statement.bindLong(3, entity.callingId.toLong())
        statement.bindString(4, entity.callingName)
        val _tmp_2: String? = with(__convertUuid) {
          fromUuid(entity.orgId)
        }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
      }
    }
    this.__deletionAdapterOfUnitCalling = object : EntityDeletionOrUpdateAdapter<UnitCalling>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `UnitCalling` WHERE `homeUnitCircleId` = ? AND `userId` = ? AND `callingId` = ?"

      // Only the three key placeholders appear in the DELETE, so only those are bound.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitCalling) {
        val _tmp: String? = with(__convertUuid) {
          fromUuid(entity.homeUnitCircleId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(__convertUuid) {
          fromUuid(entity.userId)
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        statement.bindLong(3, entity.callingId.toLong())
      }
    }
    this.__updateAdapterOfUnitCalling = object : EntityDeletionOrUpdateAdapter<UnitCalling>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `UnitCalling` SET `homeUnitCircleId` = ?,`userId` = ?,`callingId` = ?,`callingName` = ?,`orgId` = ? WHERE `homeUnitCircleId` = ? AND `userId` = ? AND `callingId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitCalling) {
        // Parameters 1 to 5 set the new values and 6 to 8 select the row in the WHERE clause.
        val _tmp: String? = with(__convertUuid) {
          fromUuid(entity.homeUnitCircleId)
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(__convertUuid) {
          fromUuid(entity.userId)
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        statement.bindLong(3, entity.callingId.toLong())
        statement.bindString(4, entity.callingName)
        val _tmp_2: String? = with(__convertUuid) {
          fromUuid(entity.orgId)
        }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
        // The WHERE values come from the same entity as the SET values, so the statement finds the
        // row by the entity's current key. In effect it changes only `callingName` and `orgId`.
        val _tmp_3: String? = with(__convertUuid) {
          fromUuid(entity.homeUnitCircleId)
        }
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_3)
        }
        val _tmp_4: String? = with(__convertUuid) {
          fromUuid(entity.userId)
        }
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_4)
        }
        statement.bindLong(8, entity.callingId.toLong())
      }
    }
    this.__preparedStmtOfDeleteByCircleId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from UnitCalling where homeUnitCircleId = ?"
        return _query
      }
    }
  }

  /**
   * Saves one row through the `OR REPLACE` adapter; the `true` argument tells Room the block runs
   * inside a transaction.
   */
  public override suspend fun save(obj: UnitCalling): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // `endTransaction` sits in `finally`, so an exception before `setTransactionSuccessful`
      // rolls the insert back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitCalling_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every calling row whose `homeUnitCircleId` matches, inside a write transaction.
   */
  public override suspend fun deleteByCircleId(homeUnitCircleId: Uuid): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Takes the shared statement; the outer `finally` hands it back whether or not the delete
      // succeeds.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCircleId.acquire()
      var _argIndex: Int = 1
      with(__convertUuid) {
        val _tmp: String? = fromUuid(homeUnitCircleId)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
      }
      try {
        __db.beginTransaction()
        try {
          // The count of deleted rows is dropped, so a circle with no rows completes without
          // error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByCircleId.release(_stmt)
      }
    }
  })

  /**
   * Returns every calling row for one user, or an empty list when none match.
   */
  public override suspend fun find(userId: Uuid): List<UnitCalling> {
    val _sql: String = "select * from UnitCalling where userId = ?"
    // Takes a pooled query with one argument slot; `_statement.release()` in the `finally` below
    // returns it to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    with(__convertUuid) {
      val _tmp: String? = fromUuid(userId)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
    }
    // The cancellation signal lets Room stop the running query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // `false` means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UnitCalling>> {
      public override fun call(): List<UnitCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop, and a missing column
          // throws at this point.
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor,
              "homeUnitCircleId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfCallingId: Int = getColumnIndexOrThrow(_cursor, "callingId")
          val _cursorIndexOfCallingName: Int = getColumnIndexOrThrow(_cursor, "callingName")
          val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
          // Sized from the row count so the list does not grow while rows are added.
          val _result: MutableList<UnitCalling> = ArrayList<UnitCalling>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpHomeUnitCircleId: Uuid
            val _tmp: Uuid?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            }
            _tmp = with(__convertUuid) {
              toUuid(_tmp_1)
            }
            // `homeUnitCircleId` must map to a non-null `Uuid`. A NULL column, or a string the
            // converter maps to null, throws and abandons the whole result.
            if (_tmp == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmp
            }
            val _tmpUserId: Uuid
            val _tmp_2: Uuid?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserId)
            }
            _tmp_2 = with(__convertUuid) {
              toUuid(_tmp_3)
            }
            // The same non-null rule applies to `userId`.
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUserId = _tmp_2
            }
            val _tmpCallingId: Int
            _tmpCallingId = _cursor.getInt(_cursorIndexOfCallingId)
            val _tmpCallingName: String
            // `callingName` is read without a null check, unlike the `Uuid` columns.
            _tmpCallingName = _cursor.getString(_cursorIndexOfCallingName)
            val _tmpOrgId: Uuid?
            val _tmp_4: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOrgId)
            }
            // `orgId` may be null, so a NULL column or a null conversion is stored as-is in the
            // entity.
            _tmp_4 = with(__convertUuid) {
              toUuid(_tmp_5)
            }
            _tmpOrgId = _tmp_4
            _result.add(UnitCalling(_tmpHomeUnitCircleId, _tmpUserId, _tmpCallingId, _tmpCallingName,
                _tmpOrgId))
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query in `finally` frees both even when a row
          // throws the `IllegalStateException` above.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows in one circle whose `orgId` equals the given id. A NULL `orgId` never matches
   * `=`, so rows without an org are not returned.
   */
  public override suspend fun findByOrg(homeUnitCircleId: Uuid, orgId: Uuid): List<UnitCalling> {
    val _sql: String = "select * from UnitCalling where homeUnitCircleId = ? and orgId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    with(__convertUuid) {
      val _tmp: String? = fromUuid(homeUnitCircleId)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
    }
    // The second placeholder takes `orgId`; for example, circle C and org O bind as `?1 = C` and
    // `?2 = O`.
    _argIndex = 2
    with(__convertUuid) {
      val _tmp_1: String? = fromUuid(orgId)
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp_1)
      }
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UnitCalling>> {
      public override fun call(): List<UnitCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor,
              "homeUnitCircleId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfCallingId: Int = getColumnIndexOrThrow(_cursor, "callingId")
          val _cursorIndexOfCallingName: Int = getColumnIndexOrThrow(_cursor, "callingName")
          val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
          val _result: MutableList<UnitCalling> = ArrayList<UnitCalling>(_cursor.getCount())
          // Each row is mapped exactly as in `find`, with the same null rules for every column.
          while (_cursor.moveToNext()) {
            val _tmpHomeUnitCircleId: Uuid
            val _tmp: Uuid?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            }
            _tmp = with(__convertUuid) {
              toUuid(_tmp_1)
            }
            if (_tmp == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmp
            }
            val _tmpUserId: Uuid
            val _tmp_2: Uuid?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserId)
            }
            _tmp_2 = with(__convertUuid) {
              toUuid(_tmp_3)
            }
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUserId = _tmp_2
            }
            val _tmpCallingId: Int
            _tmpCallingId = _cursor.getInt(_cursorIndexOfCallingId)
            val _tmpCallingName: String
            _tmpCallingName = _cursor.getString(_cursorIndexOfCallingName)
            val _tmpOrgId: Uuid?
            val _tmp_4: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOrgId)
            }
            _tmp_4 = with(__convertUuid) {
              toUuid(_tmp_5)
            }
            _tmpOrgId = _tmp_4
            _result.add(UnitCalling(_tmpHomeUnitCircleId, _tmpUserId, _tmpCallingId, _tmpCallingName,
                _tmpOrgId))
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
   * Inserts all rows through the `OR REPLACE` adapter in one transaction and returns one row id
   * per element, in argument order.
   */
  public override suspend fun insert(vararg obj: UnitCalling): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // If any element fails, no ids are returned and `endTransaction` rolls back every row
        // inserted so far.
        val _result: LongArray = __insertionAdapterOfUnitCalling_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Saves several rows atomically; a failure on any one of them rolls back the whole batch.
   */
  public override suspend fun save(vararg objs: UnitCalling): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitCalling_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row that matches this entity's three key columns, inside a transaction.
   */
  public override suspend fun delete(obj: UnitCalling): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The affected-row count from `handle` is dropped, so deleting a row that is not stored
        // has no effect and raises no error.
        __deletionAdapterOfUnitCalling.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
