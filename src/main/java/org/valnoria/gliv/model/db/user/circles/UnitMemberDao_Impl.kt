package org.valnoria.gliv.model.db.user.circles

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
import org.valnoria.gliv.model.`data`.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Implements UnitMemberDao against the UnitMember table. It uses prebuilt insert, delete and
 * update adapters plus one shared delete statement. Every write runs inside a database transaction
 * through CoroutinesRoom.execute, and every read maps cursor rows back into UnitMember objects.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class UnitMemberDao_Impl(
  __db: RoomDatabase,
) : UnitMemberDao {
  /**
   * The database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Single-row insert with ABORT conflict handling: a row that clashes with an existing one makes
   * the statement fail instead of overwriting it.
   */
  private val __insertionAdapterOfUnitMember: EntityInsertionAdapter<UnitMember>

  /**
   * Insert with REPLACE conflict handling, used by both save overloads and by insert. A clashing
   * existing row is deleted and the new one is written in its place.
   */
  private val __insertionAdapterOfUnitMember_1: EntityInsertionAdapter<UnitMember>

  /**
   * Turns Uuid values into the String form stored in the table and back again. Every bind and read
   * of homeUnitCircleId and userId goes through it.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid

  /**
   * Deletes the row matching an entity's homeUnitCircleId and userId pair; the other columns of
   * the entity are ignored.
   */
  private val __deletionAdapterOfUnitMember: EntityDeletionOrUpdateAdapter<UnitMember>

  /**
   * Rewrites all six columns of the row matching an entity's homeUnitCircleId and userId pair.
   */
  private val __updateAdapterOfUnitMember: EntityDeletionOrUpdateAdapter<UnitMember>

  /**
   * Pooled statement that deletes every member of one circle; it is acquired and released around
   * each use in deleteByCircleId.
   */
  private val __preparedStmtOfDeleteByCircleId: SharedSQLiteStatement

  init {
    this.__db = __db
    // Placeholders are 1-based and follow the column list order in the SQL, so bind indexes 1 to 6
    // must stay in step with that list.
    this.__insertionAdapterOfUnitMember = object : EntityInsertionAdapter<UnitMember>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `UnitMember` (`homeUnitCircleId`,`userId`,`listPreferredName`,`localPreferredName`,`renditions`,`profilePicturePrivacy`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitMember) {
        // A Uuid the converter maps to null is bound as SQL NULL rather than as a string.
        val _tmpHomeUnitCircleId: String? = __convertUuid.fromUuid(entity.homeUnitCircleId)
        if (_tmpHomeUnitCircleId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHomeUnitCircleId)
        }
        val _tmpUserId: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUserId)
        }
        // Both preferred names are non-null Strings and are bound directly; renditions and
        // profilePicturePrivacy are nullable and get a NULL check.
        statement.bindString(3, entity.listPreferredName)
        statement.bindString(4, entity.localPreferredName)
        if (entity.renditions == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.renditions)
        }
        if (entity.profilePicturePrivacy == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.profilePicturePrivacy)
        }
      }
    }
    // Same column list and binding as the ABORT adapter; only the conflict clause differs.
    this.__insertionAdapterOfUnitMember_1 = object : EntityInsertionAdapter<UnitMember>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UnitMember` (`homeUnitCircleId`,`userId`,`listPreferredName`,`localPreferredName`,`renditions`,`profilePicturePrivacy`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitMember) {
        val _tmpHomeUnitCircleId: String? = __convertUuid.fromUuid(entity.homeUnitCircleId)
        if (_tmpHomeUnitCircleId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHomeUnitCircleId)
        }
        val _tmpUserId: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUserId)
        }
        statement.bindString(3, entity.listPreferredName)
        statement.bindString(4, entity.localPreferredName)
        if (entity.renditions == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.renditions)
        }
        if (entity.profilePicturePrivacy == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.profilePicturePrivacy)
        }
      }
    }
    // Only the two key columns are bound here, matching the two placeholders in the WHERE clause.
    this.__deletionAdapterOfUnitMember = object : EntityDeletionOrUpdateAdapter<UnitMember>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `UnitMember` WHERE `homeUnitCircleId` = ? AND `userId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitMember) {
        val _tmpHomeUnitCircleId: String? = __convertUuid.fromUuid(entity.homeUnitCircleId)
        if (_tmpHomeUnitCircleId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHomeUnitCircleId)
        }
        val _tmpUserId: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUserId)
        }
      }
    }
    // The statement has eight placeholders: six for SET and two for the WHERE key.
    this.__updateAdapterOfUnitMember = object : EntityDeletionOrUpdateAdapter<UnitMember>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `UnitMember` SET `homeUnitCircleId` = ?,`userId` = ?,`listPreferredName` = ?,`localPreferredName` = ?,`renditions` = ?,`profilePicturePrivacy` = ? WHERE `homeUnitCircleId` = ? AND `userId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitMember) {
        val _tmpHomeUnitCircleId: String? = __convertUuid.fromUuid(entity.homeUnitCircleId)
        if (_tmpHomeUnitCircleId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpHomeUnitCircleId)
        }
        val _tmpUserId: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUserId)
        }
        statement.bindString(3, entity.listPreferredName)
        statement.bindString(4, entity.localPreferredName)
        if (entity.renditions == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.renditions)
        }
        if (entity.profilePicturePrivacy == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.profilePicturePrivacy)
        }
        // Placeholders 7 and 8 take the key from the same entity again, so the row is found by its
        // current key and the key columns are written back unchanged.
        val _tmpHomeUnitCircleId_1: String? = __convertUuid.fromUuid(entity.homeUnitCircleId)
        if (_tmpHomeUnitCircleId_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpHomeUnitCircleId_1)
        }
        val _tmpUserId_1: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmpUserId_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUserId_1)
        }
      }
    }
    // The SQL is compiled once per acquired statement and reused across calls. A caller must
    // release what it acquires so the statement can be handed out again.
    this.__preparedStmtOfDeleteByCircleId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from UnitMember where homeUnitCircleId = ?"
    }
  }

  /**
   * Runs as a write through CoroutinesRoom.execute, with the REPLACE insert inside an explicit
   * transaction. If the insert throws, setTransactionSuccessful is skipped, so endTransaction
   * rolls back.
   */
  public override suspend fun save(obj: UnitMember): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitMember_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes all UnitMember rows whose homeUnitCircleId matches. A circle with no members is a
   * no-op.
   */
  public override suspend fun deleteByCircleId(homeUnitCircleId: Uuid): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The parameter is bound before the transaction opens. The outer finally releases the
      // statement even when binding succeeds but execution or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCircleId.acquire()
      val _tmp: String? = __convertUuid.fromUuid(homeUnitCircleId)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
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
        __preparedStmtOfDeleteByCircleId.release(_stmt)
      }
    }
  })

  /**
   * Returns one arbitrary member of the circle, or null when the circle has none; `limit 1` stops
   * SQLite after the first matching row.
   */
  public override suspend fun findAny(homeUnitCircleId: Uuid): UnitMember? {
    val _sql: String =
        "select * from UnitMember where homeUnitCircleId = ? limit 1"
    // Takes a pooled query object sized for one argument. It is released in the finally block
    // below once the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(homeUnitCircleId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks this as a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<UnitMember?> {
      public override fun call(): UnitMember? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved by name once per query. getColumnIndexOrThrow fails fast
          // if the result lacks a column, for example after a schema change.
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor,
              "homeUnitCircleId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfListPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "listPreferredName")
          val _cursorIndexOfLocalPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "localPreferredName")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfProfilePicturePrivacy: Int = getColumnIndexOrThrow(_cursor,
              "profilePicturePrivacy")
          val _result: UnitMember?
          if (_cursor.moveToFirst()) {
            val _tmpHomeUnitCircleId: Uuid
            val _tmpHomeUnitCircleId_1: String? = if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId))
                null else _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            // If the converter yields no Uuid for the stored value, the method throws rather than
            // building a UnitMember with a missing id.
            val _tmpHomeUnitCircleId_2: Uuid? = __convertUuid.toUuid(_tmpHomeUnitCircleId_1)
            if (_tmpHomeUnitCircleId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmpHomeUnitCircleId_2
            }
            val _tmpUserId: Uuid
            val _tmpUserId_1: String? = if (_cursor.isNull(_cursorIndexOfUserId)) null else
                _cursor.getString(_cursorIndexOfUserId)
            val _tmpUserId_2: Uuid? = __convertUuid.toUuid(_tmpUserId_1)
            if (_tmpUserId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUserId = _tmpUserId_2
            }
            val _tmpListPreferredName: String
            // The preferred names are read without a NULL check, because the entity types them as
            // non-null Strings.
            _tmpListPreferredName = _cursor.getString(_cursorIndexOfListPreferredName)
            val _tmpLocalPreferredName: String
            _tmpLocalPreferredName = _cursor.getString(_cursorIndexOfLocalPreferredName)
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpProfilePicturePrivacy: String?
            if (_cursor.isNull(_cursorIndexOfProfilePicturePrivacy)) {
              _tmpProfilePicturePrivacy = null
            } else {
              _tmpProfilePicturePrivacy = _cursor.getString(_cursorIndexOfProfilePicturePrivacy)
            }
            // Constructor arguments are passed positionally in the entity's column order.
            _result = UnitMember(_tmpHomeUnitCircleId, _tmpUserId, _tmpListPreferredName,
                _tmpLocalPreferredName, _tmpRenditions, _tmpProfilePicturePrivacy)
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
   * Returns members holding the given callingId in the given org within the given home circle,
   * found by joining UnitCalling to UnitMember on userId.
   */
  public override suspend fun find(
    homeUnitCircleId: Uuid?,
    orgId: Uuid?,
    callingId: Int,
  ): List<UnitMember> {
    // The left join still drops callings with no matching member, because a missing member has
    // NULL in m.homeUnitCircleId and fails the WHERE equality. A null homeUnitCircleId or orgId is
    // bound as NULL, and `= NULL` never matches, so the result is then an empty list. A user with
    // several matching UnitCalling rows appears once per row.
    val _sql: String =
        "select m.* from UnitCalling c left join UnitMember m on c.userId = m.UserId where m.homeUnitCircleId = ? and c.orgId = ? and c.callingId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(homeUnitCircleId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    val _tmp_1: String? = __convertUuid.fromUuid(orgId)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    _argIndex = 3
    // callingId is bound as a 64-bit integer, the type SQLite uses for integer parameters.
    _statement.bindLong(_argIndex, callingId.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<UnitMember>> {
      public override fun call(): List<UnitMember> {
        // The cursor and pooled statement are both freed in the finally block, whether mapping
        // succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor,
              "homeUnitCircleId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfListPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "listPreferredName")
          val _cursorIndexOfLocalPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "localPreferredName")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfProfilePicturePrivacy: Int = getColumnIndexOrThrow(_cursor,
              "profilePicturePrivacy")
          // The cursor row count presizes the list; the loop then adds one UnitMember per row in
          // cursor order.
          val _result: MutableList<UnitMember> = ArrayList<UnitMember>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitMember
            val _tmpHomeUnitCircleId: Uuid
            val _tmpHomeUnitCircleId_1: String? = if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId))
                null else _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            // A row whose homeUnitCircleId or userId does not convert aborts the whole call with
            // IllegalStateException, so no partial list is returned.
            val _tmpHomeUnitCircleId_2: Uuid? = __convertUuid.toUuid(_tmpHomeUnitCircleId_1)
            if (_tmpHomeUnitCircleId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmpHomeUnitCircleId_2
            }
            val _tmpUserId: Uuid
            val _tmpUserId_1: String? = if (_cursor.isNull(_cursorIndexOfUserId)) null else
                _cursor.getString(_cursorIndexOfUserId)
            val _tmpUserId_2: Uuid? = __convertUuid.toUuid(_tmpUserId_1)
            if (_tmpUserId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUserId = _tmpUserId_2
            }
            val _tmpListPreferredName: String
            _tmpListPreferredName = _cursor.getString(_cursorIndexOfListPreferredName)
            val _tmpLocalPreferredName: String
            _tmpLocalPreferredName = _cursor.getString(_cursorIndexOfLocalPreferredName)
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpProfilePicturePrivacy: String?
            if (_cursor.isNull(_cursorIndexOfProfilePicturePrivacy)) {
              _tmpProfilePicturePrivacy = null
            } else {
              _tmpProfilePicturePrivacy = _cursor.getString(_cursorIndexOfProfilePicturePrivacy)
            }
            _item = UnitMember(_tmpHomeUnitCircleId, _tmpUserId, _tmpListPreferredName,
                _tmpLocalPreferredName, _tmpRenditions, _tmpProfilePicturePrivacy)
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
   * Emits the current members of a circle, then a fresh list each time the UnitMember table is
   * invalidated by a write through this database.
   */
  public override fun findFlow(homeUnitCircleId: Uuid): Flow<List<UnitMember>> {
    val _sql: String = "select * from UnitMember where homeUnitCircleId = ?"
    // This statement stays bound and is reused for every re-query of the flow. Unlike in the
    // suspend queries, it is not released after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(homeUnitCircleId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Only the UnitMember table is observed. Changes to other tables do not trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("UnitMember"), object :
        Callable<List<UnitMember>> {
      public override fun call(): List<UnitMember> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor,
              "homeUnitCircleId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfListPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "listPreferredName")
          val _cursorIndexOfLocalPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "localPreferredName")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfProfilePicturePrivacy: Int = getColumnIndexOrThrow(_cursor,
              "profilePicturePrivacy")
          // Each emission builds a new list from the current table contents; earlier emitted lists
          // are not modified.
          val _result: MutableList<UnitMember> = ArrayList<UnitMember>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitMember
            val _tmpHomeUnitCircleId: Uuid
            val _tmpHomeUnitCircleId_1: String? = if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId))
                null else _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            val _tmpHomeUnitCircleId_2: Uuid? = __convertUuid.toUuid(_tmpHomeUnitCircleId_1)
            if (_tmpHomeUnitCircleId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmpHomeUnitCircleId_2
            }
            val _tmpUserId: Uuid
            val _tmpUserId_1: String? = if (_cursor.isNull(_cursorIndexOfUserId)) null else
                _cursor.getString(_cursorIndexOfUserId)
            val _tmpUserId_2: Uuid? = __convertUuid.toUuid(_tmpUserId_1)
            if (_tmpUserId_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUserId = _tmpUserId_2
            }
            val _tmpListPreferredName: String
            _tmpListPreferredName = _cursor.getString(_cursorIndexOfListPreferredName)
            val _tmpLocalPreferredName: String
            _tmpLocalPreferredName = _cursor.getString(_cursorIndexOfLocalPreferredName)
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpProfilePicturePrivacy: String?
            if (_cursor.isNull(_cursorIndexOfProfilePicturePrivacy)) {
              _tmpProfilePicturePrivacy = null
            } else {
              _tmpProfilePicturePrivacy = _cursor.getString(_cursorIndexOfProfilePicturePrivacy)
            }
            _item = UnitMember(_tmpHomeUnitCircleId, _tmpUserId, _tmpListPreferredName,
                _tmpLocalPreferredName, _tmpRenditions, _tmpProfilePicturePrivacy)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here, since the statement must survive for the next
          // re-query.
          _cursor.close()
        }
      }

      // The query is re-run on every emission, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns an empty list, so this class declares no converter classes to be supplied from
   * outside; ConvertUuid is referenced directly as an object.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Uses the REPLACE adapter, so existing rows with the same key are overwritten instead of
   * failing. It returns one row id per argument, in argument order, and all inserts share one
   * transaction.
   */
  public override suspend fun insert(vararg obj: UnitMember): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // Ids come back in a LongArray the same length as obj. An empty vararg gives an empty
        // array and writes nothing.
        val _result: LongArray = __insertionAdapterOfUnitMember_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All objects are written in one transaction: if any insert throws, none of them are kept.
   */
  public override suspend fun save(vararg objs: UnitMember): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitMember_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Matches only on homeUnitCircleId and userId. Deleting an entity with no matching row changes
   * nothing and does not throw.
   */
  public override suspend fun delete(obj: UnitMember): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the entity's key pair and runs the DELETE inside the transaction opened
        // just above.
        __deletionAdapterOfUnitMember.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
