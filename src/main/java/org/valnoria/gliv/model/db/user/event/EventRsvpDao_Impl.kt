/*
 * Stores and reads event RSVP rows in SQLite through Room. Each EventRsvp's five fields map to
 * columns: ConvertUuid and ConvertDateTime turn ids and timestamps into strings, the status is
 * stored as its enum name, and trashed is stored as 0 or 1. The write methods save, delete,
 * deleteByEvent and insert each run through CoroutinesRoom.execute inside an explicit transaction
 * that commits only if the statement finishes without throwing. The three reads decode rows the
 * same way: findByEvent returns one snapshot, while flowByEvent and findByUserFlow return Flows
 * that rerun their query whenever the EventRsvp table changes. The reads skip rows whose trashed
 * value is nonzero, but both delete paths remove matching rows whatever that flag holds.
 */
package org.valnoria.gliv.model.db.user.event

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
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Implements EventRsvpDao against the given RoomDatabase; the constructor builds every adapter and
 * statement once, and the methods reuse them on each call.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RedundantVisibilityModifier"])
public class EventRsvpDao_Impl(
  __db: RoomDatabase,
) : EventRsvpDao {
  /**
   * Database used for transactions, queries and invalidation tracking by every method; it is
   * assigned in init before any adapter is built.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfEventRsvp: EntityInsertionAdapter<EventRsvp>

  private val __deletionAdapterOfEventRsvp: EntityDeletionOrUpdateAdapter<EventRsvp>

  private val __insertionAdapterOfEventRsvp_1: EntityInsertionAdapter<EventRsvp>

  private val __updateAdapterOfEventRsvp: EntityDeletionOrUpdateAdapter<EventRsvp>

  private val __preparedStmtOfDeleteByEvent: SharedSQLiteStatement

  /**
   * Converts Uuid keys to and from strings; the same conversion is used for binding and for
   * decoding, so ids written by save compare equal to ids bound in later queries.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid

  init {
    this.__db = __db
    this.__insertionAdapterOfEventRsvp = object : EntityInsertionAdapter<EventRsvp>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EventRsvp` (`eventId`,`userId`,`status`,`lastModified`,`trashed`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventRsvp) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = entity.status?.let{ it.name }
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = ConvertDateTime.fromTimestamp(entity.lastModified)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        val _tmp_4: Int = if (entity.trashed) 1 else 0
        statement.bindLong(5, _tmp_4.toLong())
      }
    }
    // Used by both save overloads and by insert: with OR REPLACE, a row that hits a uniqueness
    // conflict is removed and the new row is written in its place, so saving an existing RSVP
    // overwrites it instead of failing.
    this.__insertionAdapterOfEventRsvp_1 = object : EntityInsertionAdapter<EventRsvp>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EventRsvp` (`eventId`,`userId`,`status`,`lastModified`,`trashed`) VALUES (?,?,?,?,?)"

      // Binds the five columns in the order the INSERT lists them, and a null conversion result is
      // written as SQL NULL rather than skipped.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EventRsvp) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        // The status is stored by its enum constant name, so renaming a constant leaves older rows
        // that the reads below can no longer decode.
        val _tmp_2: String? = entity.status?.let{ it.name }
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        // lastModified passes through ConvertDateTime as a string column; the reads accept it back
        // as a nullable Timestamp.
        val _tmp_3: String? = ConvertDateTime.fromTimestamp(entity.lastModified)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads treat any
        // nonzero value as true.
        val _tmp_4: Int = if (entity.trashed) 1 else 0
        statement.bindLong(5, _tmp_4.toLong())
      }
    }
    // Used by delete(obj): only the eventId and userId of the passed object are bound, so its
    // status, timestamp and trashed values have no effect on which row goes.
    this.__deletionAdapterOfEventRsvp = object : EntityDeletionOrUpdateAdapter<EventRsvp>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `EventRsvp` WHERE `eventId` = ? AND `userId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventRsvp) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfEventRsvp = object : EntityDeletionOrUpdateAdapter<EventRsvp>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `EventRsvp` SET `eventId` = ?,`userId` = ?,`status` = ?,`lastModified` = ?,`trashed` = ? WHERE `eventId` = ? AND `userId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventRsvp) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = entity.status?.let{ it.name }
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = ConvertDateTime.fromTimestamp(entity.lastModified)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        val _tmp_4: Int = if (entity.trashed) 1 else 0
        statement.bindLong(5, _tmp_4.toLong())
        val _tmp_5: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp_5 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_5)
        }
        val _tmp_6: String? = __convertUuid.fromUuid(entity.userId)
        if (_tmp_6 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_6)
        }
      }
    }
    // One compiled statement shared by every deleteByEvent call; deleteByEvent acquires it, binds
    // it, and must hand it back with release when done.
    this.__preparedStmtOfDeleteByEvent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from EventRsvp where eventId = ?"
    }
  }

  /**
   * Upserts a single RSVP using the OR REPLACE adapter; the true flag has Room run the callable on
   * its transaction dispatcher, and the suspend call returns once the commit or rollback is
   * finished.
   */
  public override suspend fun save(obj: EventRsvp): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The insert and setTransactionSuccessful sit inside try, so a throwing insert skips the
      // success mark, endTransaction rolls back, and the exception reaches the caller.
      __db.beginTransaction()
      try {
        __insertionAdapterOfEventRsvp_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the row whose eventId and userId match obj; if no row matches, nothing changes and no
   * error is raised.
   */
  public override suspend fun delete(obj: EventRsvp): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfEventRsvp.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns a Flow of the live RSVPs for one event. The query is bound once here, and each table
   * invalidation reruns the same bound query to emit a fresh list.
   */
  public override fun flowByEvent(eventId: Uuid): Flow<List<EventRsvp>> {
    val _statement: RoomSQLiteQuery =
        acquire("select * from EventRsvp where trashed = 0 and eventId = ?", 1)
    var _argIndex: Int = 1
    // If the conversion yields null, NULL is bound, and `eventId = NULL` is never true in SQL, so
    // the flow emits empty lists.
    val _tmp: String? = __convertUuid.fromUuid(eventId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The tables array lists only EventRsvp, so only writes to that table trigger a new emission;
    // false means each rerun happens outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EventRsvp"),
        object : Callable<List<EventRsvp>> {
      public override fun call(): List<EventRsvp> {
        // The cursor is closed in the finally below even when decoding a row throws, so a bad row
        // cannot leak the cursor.
        val _cursor: Cursor = query(__db, _statement, false, null)
        val _result: List<EventRsvp>
        try {
          // Columns are found by name, so the column order of select * does not matter, but a
          // missing column throws before any row is read.
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // The cursor's row count serves only as the list's starting capacity; rows are appended
          // in the order the cursor returns them.
          _result = buildList(_cursor.count) {
            while (_cursor.moveToNext()) {
              val _item: EventRsvp
              val _tmpEventId: Uuid
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEventId)
              }
              // A NULL or unconvertible eventId aborts the whole read with an
              // IllegalStateException instead of producing a partial list.
              _tmpEventId = __convertUuid.toUuid(_tmp_1)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpUserId: Uuid
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserId)
              }
              _tmpUserId = __convertUuid.toUuid(_tmp_2)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpStatus: RsvpStatus
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
              }
              // A NULL status, or a stored name that matches no RsvpStatus constant (valueOf
              // throws and the catch turns that into null), reaches error() and fails the whole
              // read.
              _tmpStatus = _tmp_3?.let{
                  val it_2: RsvpStatus? = try {
                    RsvpStatus.valueOf(
                      it
                    )
                  } catch(e: Exception) {
                    null
                  }
                  it_2
              } ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.RsvpStatus', but it was NULL.")
              val _tmpLastModified: Timestamp?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfLastModified)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified)
              }
              // Unlike the ids and status, lastModified may be null, so a NULL column yields
              // whatever ConvertDateTime.toTimestamp returns for null, with no error raised.
              _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_4)
              val _tmpTrashed: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed)
              // Any nonzero stored value reads as trashed; only rows with exactly 0 get past the
              // WHERE clause, so every returned item has trashed false.
              _tmpTrashed = _tmp_5 != 0
              _item =
                  EventRsvp(_tmpEventId,_tmpUserId,_tmpStatus,_tmpLastModified,_tmpTrashed)
              add(_item)
            }
          }
        } finally {
          _cursor.close()
        }
        return _result
      }

      // The pooled query stays bound for the flow's lifetime and is released on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as flowByEvent but filters on userId, giving a live list of one user's untrashed RSVPs
   * across events; a null userId conversion likewise matches no rows.
   */
  public override fun findByUserFlow(userId: Uuid): Flow<List<EventRsvp>> {
    val _statement: RoomSQLiteQuery =
        acquire("select * from EventRsvp where trashed = 0 and userId = ?", 1)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(userId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EventRsvp"),
        object : Callable<List<EventRsvp>> {
      public override fun call(): List<EventRsvp> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        val _result: List<EventRsvp>
        try {
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          _result = buildList(_cursor.count) {
            while (_cursor.moveToNext()) {
              val _item: EventRsvp
              val _tmpEventId: Uuid
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEventId)
              }
              _tmpEventId = __convertUuid.toUuid(_tmp_1)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpUserId: Uuid
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserId)
              }
              _tmpUserId = __convertUuid.toUuid(_tmp_2)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpStatus: RsvpStatus
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
              }
              _tmpStatus = _tmp_3?.let{
                  val it_2: RsvpStatus? = try {
                    RsvpStatus.valueOf(
                      it
                    )
                  } catch(e: Exception) {
                    null
                  }
                  it_2
              } ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.RsvpStatus', but it was NULL.")
              val _tmpLastModified: Timestamp?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfLastModified)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified)
              }
              _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_4)
              val _tmpTrashed: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed)
              _tmpTrashed = _tmp_5 != 0
              _item =
                  EventRsvp(_tmpEventId,_tmpUserId,_tmpStatus,_tmpLastModified,_tmpTrashed)
              add(_item)
            }
          }
        } finally {
          _cursor.close()
        }
        return _result
      }

      // The pooled query stays bound for the flow's lifetime and is released on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot counterpart of flowByEvent: it runs the same untrashed-by-event query once and
   * suspends until the list is built.
   */
  public override suspend fun findByEvent(eventId: Uuid): List<EventRsvp> {
    val _statement: RoomSQLiteQuery =
        acquire("select * from EventRsvp where trashed = 0 and eventId = ?", 1)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(eventId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The signal passed to execute lets Room cancel the running query when the calling coroutine
    // is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means no transaction is opened; the query still runs off the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<EventRsvp>> {
      public override fun call(): List<EventRsvp> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        val _result: List<EventRsvp>
        try {
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          _result = buildList(_cursor.count) {
            while (_cursor.moveToNext()) {
              val _item: EventRsvp
              val _tmpEventId: Uuid
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEventId)
              }
              _tmpEventId = __convertUuid.toUuid(_tmp_1)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpUserId: Uuid
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfUserId)
              }
              _tmpUserId = __convertUuid.toUuid(_tmp_2)
                  ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
              val _tmpStatus: RsvpStatus
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
              }
              _tmpStatus = _tmp_3?.let{
                  val it_2: RsvpStatus? = try {
                    RsvpStatus.valueOf(
                      it
                    )
                  } catch(e: Exception) {
                    null
                  }
                  it_2
              } ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.RsvpStatus', but it was NULL.")
              val _tmpLastModified: Timestamp?
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfLastModified)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified)
              }
              _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_4)
              val _tmpTrashed: Boolean
              val _tmp_5: Int
              _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed)
              _tmpTrashed = _tmp_5 != 0
              _item =
                  EventRsvp(_tmpEventId,_tmpUserId,_tmpStatus,_tmpLastModified,_tmpTrashed)
              add(_item)
            }
          }
        } finally {
          _cursor.close()
          // Unlike the flow variants, this statement serves one read only, so it goes back to the
          // pool right after the cursor closes.
          _statement.release()
        }
        return _result
      }
    })
  }

  /**
   * Hard-deletes every RSVP row for one event, trashed or not; because it is a plain DELETE, flows
   * watching EventRsvp emit again after it commits.
   */
  public override suspend fun deleteByEvent(eventId: Uuid) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // acquire hands out the shared compiled statement, so the matching release in the outer
        // finally is needed for later calls to reuse it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByEvent.acquire()
        var _argIndex: Int = 1
        val _tmp: String? = __convertUuid.fromUuid(eventId)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        // The transaction lives inside the outer try, so release runs whether the delete commits,
        // rolls back or throws.
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteByEvent.release(_stmt)
        }
      }
    })
  }

  /**
   * Inserts any number of RSVPs with OR REPLACE in one transaction and returns their SQLite row
   * ids in argument order; for example, three objects yield an array of three ids, and a replaced
   * row reports the id of its new row.
   */
  public override suspend fun insert(vararg obj: EventRsvp): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // If any single insert throws, no success mark is set, so the whole batch rolls back and
        // none of the rows remain.
        val _result: LongArray = __insertionAdapterOfEventRsvp_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Batch form of save: all objects are upserted in one transaction, so a failure on one leaves
   * none of them written.
   */
  public override suspend fun save(vararg objs: EventRsvp): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Objects are written in the order given, so when two share the same key under OR REPLACE,
        // the later one is the row that remains.
        __insertionAdapterOfEventRsvp_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
