/*
 * Maps the Event table to and from Event objects for the EventDao interface on top of Room. Writes
 * go through one insert adapter and three reusable statements, all defined in init. Each read
 * acquires a pooled query, binds its arguments, and rebuilds Events row by row, using
 * ConvertDateTime for timestamps and ConvertUuid for ids. Timestamps are stored as strings, so
 * date filters compare text, except in the notification queries, which cast to real. Suspend
 * methods run through CoroutinesRoom.execute, three methods return Flows that re-run whenever
 * Event changes, and findLastModified blocks its caller; every statement is acquired, bound,
 * executed and then released.
 */
package org.valnoria.gliv.model.db.user.event

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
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
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * The suppression only silences the naming inspection that the underscore in the class name would
 * raise; it has no effect at runtime.
 */
@Suppress("ClassName")
class EventDao_Impl(__db: RoomDatabase) : EventDao {
  /**
   * Used by every method: it opens and ends transactions, runs cursors, and tells CoroutinesRoom
   * which database to dispatch on and watch for invalidation.
   */
  internal val __db: RoomDatabase

  /**
   * This is the only path that writes whole rows, used by save. The adapter keeps its INSERT text
   * and rebinds all sixteen columns for each entity it is given.
   */
  internal val __insertionAdapterOfEvent_1: EntityInsertionAdapter<Event>

  /**
   * Each shared statement is handed out by acquire and must come back through release before the
   * same compiled statement can serve the next call. The methods below therefore release it in a
   * finally block, even when execution throws.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Backs deleteByDate; it follows the same acquire, bind, execute, release cycle as the id
   * delete.
   */
  internal val __preparedStmtOfDeleteByDate: SharedSQLiteStatement

  /**
   * Backs updateOwnerId; its two placeholders are filled new value first, old value second.
   */
  internal val __preparedStmtOfUpdateOwnerId: SharedSQLiteStatement

  /**
   * Used only when reading. Writes take Uuid.uuid directly.
   */
  internal val __convertUuid: ConvertUuid = ConvertUuid

  /**
   * Only the SQL text is supplied here through createQuery. The statements are compiled from that
   * text when they are first acquired, so a malformed query fails at its first use, not at
   * construction.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfEvent_1 = object : EntityInsertionAdapter<Event>(__db) {
      // The sixteen columns and sixteen placeholders line up one to one, and bind below must use
      // the same positions. On a conflict with a unique or primary key, SQLite deletes the old row
      // and inserts this one, so saving an existing event overwrites every column rather than
      // merging.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Event` (`id`,`creationDate`,`lastModified`,`ownerId`,`preferredName`,`title`,`purpose`,`location`,`address`,`latitude`,`longitude`,`startDateTime`,`endDateTime`,`reminder`,`renditions`,`trashed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable properties are bound as NULL when absent, while title and trashed are bound
      // unconditionally. For example, latitude 51.5 with a null longitude binds 51.5 at position
      // 10 and NULL at position 11.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Event) {
        // The id is written from its uuid string without ConvertUuid. A null id stores NULL, and
        // every reader below then throws for that row, because reads require a non-null id.
        val _tmpId: String? = entity.id?.uuid
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpId)
        }
        // Timestamps become strings through ConvertDateTime.fromTimestamp, and a null result
        // stores NULL. This stored text is what the date comparisons in the queries below operate
        // on.
        val _tmp: String? = ConvertDateTime.fromTimestamp(entity.creationDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmp_1: String? = ConvertDateTime.fromTimestamp(entity.lastModified)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        // An absent owner is stored as NULL; findByOwner picks such rows up for every owner
        // through its "ownerId is null" branch.
        val _tmpOwnerId: String? = entity.ownerId?.uuid
        if (_tmpOwnerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOwnerId)
        }
        val _tmpPreferredName: String? = entity.preferredName
        if (_tmpPreferredName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPreferredName)
        }
        // Title has no null branch; it is bound as a string on every insert, and the readers
        // likewise read it without an isNull check.
        statement.bindString(6, entity.title)
        val _tmpPurpose: String? = entity.purpose
        if (_tmpPurpose == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpPurpose)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpLocation)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpAddress)
        }
        // Coordinates are stored as REAL values, and a missing one stays NULL rather than 0.0, so
        // a reader can tell "unknown" apart from the equator or the meridian.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpLongitude)
        }
        val _tmp_2: String? = ConvertDateTime.fromTimestamp(entity.startDateTime)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_2)
        }
        val _tmp_3: String? = ConvertDateTime.fromTimestamp(entity.endDateTime)
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_3)
        }
        // The reminder is widened to Long for SQLite. The notification queries only consider rows
        // whose reminder is greater than -1, so storing -1 or NULL keeps an event out of them.
        val _tmpReminder: Int? = entity.reminder
        if (_tmpReminder == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpReminder.toLong())
        }
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpRenditions)
        }
        // The boolean is stored as 0 or 1. Every query with a trashed filter tests for exactly 0.
        val _tmp_4: Int = if (entity.trashed) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
      }
    }
    // A null id binds NULL, and "id = NULL" is never true in SQL, so that call deletes nothing.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE from `Event` where id = ?"
    }
    this.__preparedStmtOfDeleteByDate = object : SharedSQLiteStatement(__db) {
      // INSTR returns the position of the bound text inside startDateTime, or 0 when it is absent,
      // and any nonzero position counts as true. A row therefore matches when its stored start
      // contains the bound string anywhere, not only when the two are equal. A NULL argument makes
      // INSTR return NULL, so nothing is deleted.
      protected override fun createQuery(): String = "DELETE from `Event` where INSTR(startDateTime, ?)"
    }
    this.__preparedStmtOfUpdateOwnerId = object : SharedSQLiteStatement(__db) {
      // The first placeholder is the new owner and the second is the old one; updateOwnerId binds
      // them in that order.
      protected override fun createQuery(): String = "UPDATE `Event` SET `ownerId` = ? WHERE `ownerId` = ? "
    }
  }

  /**
   * Passing true to CoroutinesRoom.execute runs the body in Room's transaction context. The body
   * then opens its own transaction, so the row is committed only once setTransactionSuccessful is
   * reached; an exception from insert skips that call, and endTransaction rolls back.
   */
  override suspend fun save(event: Event): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // The adapter compiles its INSERT, binds this event, executes it and returns the statement
        // for reuse.
        __insertionAdapterOfEvent_1.insert(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row with the given id inside a transaction. The number of rows removed is not
   * returned, so callers cannot tell a missing id from a successful delete.
   */
  override suspend fun deleteById(eventId: Uuid?): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    override fun call() {
      // The statement is taken from the shared slot and bound before the try block opens; from
      // here on, release in the outer finally returns it whether the delete succeeds or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      val _tmp: String? = eventId?.uuid
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete reports how many rows were removed, and that count is discarded
          // here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Returns how many rows were removed. For example, if three events have a startDateTime
   * containing the converted date text, the result is 3; a null date gives 0.
   */
  override suspend fun deleteByDate(date: Timestamp?): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByDate.acquire()
      // The date goes through the same converter that save uses, so the bound text has the stored
      // format that INSTR searches for.
      val _tmp: String? = ConvertDateTime.fromTimestamp(date)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          // The count is returned from inside the inner try. Both finally blocks still run, first
          // ending the transaction so it commits, then releasing the statement.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByDate.release(_stmt)
      }
    }
  })

  /**
   * Moves every row owned by fromOwnerId to toOwnerId. A null toOwnerId clears the owner of those
   * rows. A null fromOwnerId matches nothing, because "= NULL" is never true, so unowned events
   * are never reassigned by this method.
   */
  override suspend fun updateOwnerId(fromOwnerId: Uuid?, toOwnerId: Uuid?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOwnerId.acquire()
      // Binding starts with toOwnerId even though it is the second parameter, because the SET
      // placeholder comes before the WHERE placeholder in the SQL.
      val _tmp: String? = toOwnerId?.uuid
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      val _tmp_1: String? = fromOwnerId?.uuid
      if (_tmp_1 == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, _tmp_1)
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
        __preparedStmtOfUpdateOwnerId.release(_stmt)
      }
    }
  })

  /**
   * Loads one event by id, whether trashed or not, in a single read outside any transaction. It
   * returns null when no row matches.
   */
  override suspend fun find(id: Uuid?): Event? {
    val _sql: String = "select * from Event where id = ?"
    // The query is taken from Room's pool with room for one argument. It has to be released
    // exactly once, which the finally block does after the cursor closes.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmp: String? = id?.uuid
    if (_tmp == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmp)
    }
    // false means no transaction is opened. CoroutinesRoom.execute runs the callable away from the
    // caller's thread and resumes with its result.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Event?> {
      override fun call(): Event? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved by name once per call, before any row is read.
          // getColumnIndexOrThrow fails immediately if the result lacks any of these sixteen
          // columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // Only the first row is mapped, and any further rows are ignored. An empty cursor takes
          // the else branch and yields null.
          val _result: Event?
          if (_cursor.moveToFirst()) {
            val _tmpId: Uuid?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId)
            }
            // The stored id string is turned back into a Uuid. A NULL column, or a string that
            // toUuid maps to null, reaches the check below.
            _tmpId = __convertUuid.toUuid(_tmp)
            // Reading requires an id even though the insert adapter accepts a null one. A row
            // saved without an id therefore makes this lookup throw instead of returning an Event.
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            // creationDate is mandatory on read. Either a NULL column or text that toTimestamp
            // cannot turn into a Timestamp raises IllegalStateException. lastModified and
            // startDateTime are checked the same way below.
            val _tmp_2: Timestamp? = ConvertDateTime.toTimestamp(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_2
            }
            val _tmpLastModified: Timestamp?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_4: Timestamp? = ConvertDateTime.toTimestamp(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_4
            }
            val _tmpOwnerId: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            // ownerId is optional, so a NULL column or an unconvertible value simply becomes a
            // null owner with no exception.
            _tmpOwnerId = __convertUuid.toUuid(_tmp_5)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            // Title is read with getString and no isNull check, mirroring the unconditional string
            // binding on insert.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_7: Timestamp? = ConvertDateTime.toTimestamp(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_7
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            // endDateTime is optional, unlike startDateTime: a null conversion result is kept as
            // null instead of throwing.
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_8)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              // The reminder comes back as an Int. A NULL column stays null rather than becoming
              // 0.
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfTrashed)
            // Any nonzero value counts as trashed. For example, 1 maps to true and 0 maps to
            // false.
            _tmpTrashed = _tmp_9 != 0
            // The arguments are positional, so their order must follow Event's constructor.
            // Swapping two fields of the same type, such as purpose and location, would still
            // compile but put the values in the wrong places.
            _result = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude,
                _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions,
                _tmpTrashed)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query goes back to the pool. Both steps run even when
          // mapping throws partway through.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Watches one event and emits null when it is missing or trashed. eventId is non-null, so it is
   * bound directly, and it stays fixed for the life of the returned Flow.
   */
  override fun findFlow(eventId: Uuid): Flow<Event?> {
    val _sql: String = "select * from Event where trashed = 0 and id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, eventId.uuid)
    // true makes each re-run read inside a transaction. The table list names Event, so any write
    // to Event, such as save or a delete here, triggers another call and a fresh emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("Event"), object : Callable<Event?> {
      override fun call(): Event? {
        // Each emission opens a new cursor over the same bound query, so the argument bound at
        // creation is reused on every run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          val _result: Event?
          if (_cursor.moveToFirst()) {
            val _tmpId: Uuid?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId)
            }
            // The mapping from here on follows the one in find: missing required fields throw, and
            // that exception ends the Flow for its collector.
            _tmpId = __convertUuid.toUuid(_tmp)
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_2: Timestamp? = ConvertDateTime.toTimestamp(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_2
            }
            val _tmpLastModified: Timestamp?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_4: Timestamp? = ConvertDateTime.toTimestamp(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_4
            }
            val _tmpOwnerId: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            _tmpOwnerId = __convertUuid.toUuid(_tmp_5)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_7: Timestamp? = ConvertDateTime.toTimestamp(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_7
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_8)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_9 != 0
            _result = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude,
                _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions,
                _tmpTrashed)
          } else {
            _result = null
          }
          // A trashed or deleted event leads to an emission of null, which tells a collector that
          // the event is gone without ending the Flow.
          return _result
        } finally {
          // Closing the cursor on each run frees that run's rows while keeping the bound query
          // available for the next invalidation.
          _cursor.close()
        }
      }

      // The flow re-runs the query on every table change, so the statement lives as long as the callable
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every non-trashed event in descending order of the stored startDateTime text. The order
   * is therefore that of string comparison of the converted values.
   */
  override fun findAllSortByStartDate(): Flow<List<Event>> {
    val _sql: String = "select * from Event where trashed = 0 order by startDateTime desc"
    // The query has no placeholders, so nothing is bound before the Flow is created.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("Event"), object : Callable<List<Event>> {
      override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // The list starts empty, so a table with no visible events emits an empty list, not
          // null.
          val _result: MutableList<Event> = mutableListOf()
          // moveToNext begins before the first row, so each row is visited exactly once, in the
          // order set by the SQL.
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId)
            }
            _tmpId = __convertUuid.toUuid(_tmp)
            if (_tmpId == null) {
              // A single row with a missing required field aborts the whole emission; none of the
              // other events in that run reach the collector.
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_2: Timestamp? = ConvertDateTime.toTimestamp(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_2
            }
            val _tmpLastModified: Timestamp?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_4: Timestamp? = ConvertDateTime.toTimestamp(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_4
            }
            val _tmpOwnerId: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            _tmpOwnerId = __convertUuid.toUuid(_tmp_5)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_7: Timestamp? = ConvertDateTime.toTimestamp(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_7
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_8)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_9 != 0
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
            // Rows are added in cursor order, which keeps the ordering from the SQL.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in findFlow, the pooled query is held until this callable is garbage collected. No
      // release happens after individual runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the events owned by ownerId together with every event that has no owner. Trashed rows
   * are included because the SQL has no trashed filter.
   */
  override suspend fun findByOwner(ownerId: Uuid): List<Event> {
    // Unowned rows need their own "is null" test, because "ownerId = ?" is never true for a NULL
    // column.
    val _sql: String = "select * from Event where ownerId is null or ownerId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, ownerId.uuid)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Event>> {
      override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // The result starts empty; an owner with no rows and no unowned events in the table
          // yields an empty list.
          val _result: MutableList<Event> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId)
            }
            _tmpId = __convertUuid.toUuid(_tmp)
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_2: Timestamp? = ConvertDateTime.toTimestamp(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_2
            }
            val _tmpLastModified: Timestamp?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_4: Timestamp? = ConvertDateTime.toTimestamp(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_4
            }
            val _tmpOwnerId: Uuid?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            // A null owner on a returned row marks one of the unowned events that the "is null"
            // branch let through.
            _tmpOwnerId = __convertUuid.toUuid(_tmp_5)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_7: Timestamp? = ConvertDateTime.toTimestamp(_tmp_6)
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_7
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_8)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_9 != 0
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query goes back to the pool after the cursor closes, because this suspend read
          // runs only once.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the greatest stored lastModified for one owner. It is not suspend and runs on the
   * calling thread.
   */
  override fun findLastModified(ownerId: Uuid): Timestamp? {
    // max compares the stored strings. When no row matches, SQLite still returns one row whose
    // value is NULL.
    val _sql: String = "select max(lastModified) from Event where ownerId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, ownerId.uuid)
    // Throws when called while a suspending Room transaction is in progress, so this blocking read
    // cannot run inside one.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // An aggregate query always yields one row, so the else branch only covers an empty cursor.
      val _result: Timestamp?
      if (_cursor.moveToFirst()) {
        val _tmp_1: String?
        if (_cursor.isNull(0)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(0)
        }
        // For an owner with no events, the NULL from max is passed on to
        // ConvertDateTime.toTimestamp as null.
        _result = ConvertDateTime.toTimestamp(_tmp_1)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the query is released on the caller's thread, since no coroutine
      // wraps this method.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Counts non-trashed events. The lower-case table name refers to the same Event table because
   * SQLite table names ignore case.
   */
  override suspend fun countEvents(): Int {
    val _sql: String = "select count(*) from event where trashed = 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // count(*) always produces one row. For example, five events of which two are trashed
          // give 3, and the 0 fallback applies only if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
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
   * Returns at most one event. It leaves out trashed rows, rows whose reminder is NULL or not
   * above -1, and events this user declined with an EventRsvp status of NO. For example, if from
   * casts to 4000 and two events have reminder moments of 4400 and 4200, the one at 4200 is
   * returned.
   */
  override suspend fun findNextNotification(userId: Uuid?, from: Timestamp?): Event? {
    // Reminder is used as minutes elsewhere in this DAO. Here reminder * 60 is subtracted from the
    // numeric cast of startDateTime, so reminder 15 lowers that value by 900. In SQLite, a text
    // value with no leading number casts to 0.0. The query returns the matching event whose
    // reminder moment is earliest, or null.
    val _sql: String = """
            |select *
            |            from Event
            |            where trashed = 0 and reminder > -1 and cast(startDateTime as real) - (reminder * 60) >= cast(? as real)
            |                and id not in (select eventId from EventRsvp where status = 'NO' and userId = ?)
            |                order by cast(startDateTime as real) - (reminder * 60) limit 1
            |        
            """.trimMargin()
    // There are two placeholders: from fills the first and userId the second, following their
    // order in the SQL, not the parameter order.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    // A null from binds NULL, cast(NULL as real) stays NULL, and the comparison is never true, so
    // the method returns null.
    val _tmp: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmp)
    }
    // A null userId matches no EventRsvp row through "userId = NULL", so no event is left out for
    // having been declined.
    val _tmp_1: String? = userId?.uuid
    if (_tmp_1 == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmp_1)
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Event?> {
      override fun call(): Event? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // limit 1 means at most one row comes back; an empty result leads to null below.
          val _result: Event?
          if (_cursor.moveToFirst()) {
            val _tmpId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId)
            }
            _tmpId = __convertUuid.toUuid(_tmp_2)
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_4: Timestamp? = ConvertDateTime.toTimestamp(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_4
            }
            val _tmpLastModified: Timestamp?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_6: Timestamp? = ConvertDateTime.toTimestamp(_tmp_5)
            if (_tmp_6 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_6
            }
            val _tmpOwnerId: Uuid?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            _tmpOwnerId = __convertUuid.toUuid(_tmp_7)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_9: Timestamp? = ConvertDateTime.toTimestamp(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_9
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_10)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_11 != 0
            _result = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude,
                _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions,
                _tmpTrashed)
          } else {
            _result = null
          }
          // The returned event has its reminder intact, so a caller can recompute the same
          // reminder moment that the SQL used to pick it.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the non-trashed events that start in the period, end in it, or span it, re-running on
   * every change to Event. For example, an event that starts before from and ends inside the
   * period matches through the end branch. An event with no end date matches only if it starts
   * within the period.
   */
  override fun findScheduledFlow(from: Timestamp?, until: Timestamp?): Flow<List<Event>> {
    val _sql: String = """
            |
            |        select *
            |        from Event e
            |        where e.trashed = 0
            |        and (  -- starts in period
            |            (startDateTime >= ? and startDateTime <= ?)
            |            or  -- ends in period
            |            (endDateTime >= ? and endDateTime <= ?)
            |            or  -- spans period (endDateTime is a string and 'null' gets set as a string)
            |            (startDateTime <= ? and endDateTime is not null and endDateTime >= ?)
            |        )
            |        
            """.trimMargin()
    // There are six placeholders, filled in pairs: slots 1, 3 and 5 receive from, and slots 2, 4
    // and 6 receive until. The span branch tests the start against from and the end against until.
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    // Each slot converts its timestamp separately. A null from puts NULL into slots 1, 3 and 5,
    // and since every branch uses one of them, the Flow then emits only empty lists; a null until
    // has the same effect through 2, 4 and 6.
    val _tmp: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmp)
    }
    val _tmp_1: String? = ConvertDateTime.fromTimestamp(until)
    if (_tmp_1 == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmp_1)
    }
    val _tmp_2: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp_2 == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, _tmp_2)
    }
    val _tmp_3: String? = ConvertDateTime.fromTimestamp(until)
    if (_tmp_3 == null) {
      _statement.bindNull(4)
    } else {
      _statement.bindString(4, _tmp_3)
    }
    val _tmp_4: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp_4 == null) {
      _statement.bindNull(5)
    } else {
      _statement.bindString(5, _tmp_4)
    }
    val _tmp_5: String? = ConvertDateTime.fromTimestamp(until)
    if (_tmp_5 == null) {
      _statement.bindNull(6)
    } else {
      _statement.bindString(6, _tmp_5)
    }
    // Only Event is observed, which covers every table this query reads.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("Event"), object : Callable<List<Event>> {
      override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // Events come back in whatever order SQLite produces, because this query has no order by
          // clause.
          val _result: MutableList<Event> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfId)
            }
            _tmpId = __convertUuid.toUuid(_tmp_6)
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_8: Timestamp? = ConvertDateTime.toTimestamp(_tmp_7)
            if (_tmp_8 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_8
            }
            val _tmpLastModified: Timestamp?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_10: Timestamp? = ConvertDateTime.toTimestamp(_tmp_9)
            if (_tmp_10 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_10
            }
            val _tmpOwnerId: Uuid?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            _tmpOwnerId = __convertUuid.toUuid(_tmp_11)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_13: Timestamp? = ConvertDateTime.toTimestamp(_tmp_12)
            if (_tmp_13 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_13
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            // A NULL end survives as null here, which is the case the span branch of the SQL
            // excludes.
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_14)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_15: Int
            _tmp_15 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_15 != 0
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
            _result.add(_item)
          }
          return _result
        } finally {
          // As in the other Flows, only the cursor is closed per run, and the bound query stays
          // ready for the next invalidation.
          _cursor.close()
        }
      }

      // The six bound arguments are held until this callable is collected, and only then is the
      // query returned to the pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the non-trashed, non-declined events with a reminder whose reminder moment is earlier
   * than until and which are still relevant at from. An event with an end date counts while its
   * stored end text is at least from; an event without one counts only while its reminder moment
   * is not before from.
   */
  override suspend fun findNotifications(
    userId: Uuid?,
    from: Timestamp?,
    until: Timestamp?,
  ): List<Event> {
    // There are four placeholders, in this order: until, userId, from for the textual end test,
    // and from again for the numeric reminder test.
    val _sql: String = """
            |
            |            select * from Event e
            |        where e.trashed = 0 and reminder > -1 and cast(startDateTime as real) - (reminder * 60) < cast(? as real)
            |            and id not in (select eventId from EventRsvp where status = 'NO' and userId = ?)
            |            and (
            |                endDateTime >= ? or (
            |                    endDateTime is null and cast(startDateTime as real) - (reminder * 60) >= cast(? as real)
            |                )
            |            )
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    // until fills slot 1 because the reminder-moment upper bound is the first placeholder. For
    // example, if the start casts to 5000 and the reminder is 10, the moment is 4400, which passes
    // an until that casts to 4500.
    val _tmp: String? = ConvertDateTime.fromTimestamp(until)
    if (_tmp == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmp)
    }
    // As in findNextNotification, a null userId leaves out no events as declined.
    val _tmp_1: String? = userId?.uuid
    if (_tmp_1 == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmp_1)
    }
    // This copy of from is compared with endDateTime as text, without a cast. An event whose
    // stored end sorts before from is dropped even if its reminder moment lies inside the period.
    val _tmp_2: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp_2 == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, _tmp_2)
    }
    // The same from value is bound again for the reminder-moment branch, which compares numeric
    // casts as findNextNotification does. For example, a start of 10:00 with reminder 30 becomes
    // 09:30 before the comparison.
    val _tmp_3: String? = ConvertDateTime.fromTimestamp(from)
    if (_tmp_3 == null) {
      _statement.bindNull(4)
    } else {
      _statement.bindString(4, _tmp_3)
    }
    // Runs once without a transaction. Unlike the Flow variants, it does not react to later
    // changes in Event.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Event>> {
      override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor, "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // The list is empty when nothing matches; no row is singled out and no ordering is
          // applied.
          val _result: MutableList<Event> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfId)
            }
            _tmpId = __convertUuid.toUuid(_tmp_4)
            if (_tmpId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            }
            val _tmpCreationDate: Timestamp?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_6: Timestamp? = ConvertDateTime.toTimestamp(_tmp_5)
            if (_tmp_6 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_6
            }
            val _tmpLastModified: Timestamp?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_8: Timestamp? = ConvertDateTime.toTimestamp(_tmp_7)
            if (_tmp_8 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpLastModified = _tmp_8
            }
            val _tmpOwnerId: Uuid?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfOwnerId)
            }
            // Owner plays no part in the filter here; the user appears only in the EventRsvp
            // exclusion, so events of any owner can be returned.
            _tmpOwnerId = __convertUuid.toUuid(_tmp_9)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_11: Timestamp? = ConvertDateTime.toTimestamp(_tmp_10)
            if (_tmp_11 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_11
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_12)
            val _tmpReminder: Int?
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmpReminder = null
            } else {
              _tmpReminder = _cursor.getInt(_cursorIndexOfReminder)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpTrashed: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_13 != 0
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query goes back to the pool after the cursor closes, as in every other one-shot
          // read.
          _statement.release()
        }
      }
    })
  }
}
