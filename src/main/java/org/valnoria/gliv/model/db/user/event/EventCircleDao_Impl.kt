/*
 * Provides the Room implementation of EventCircleDao, reading and writing EventCircle rows keyed
 * by eventId and circleId, and reading the Event rows those keys point at. Every write builds its
 * SQL and binds the entity's fields through an adapter or shared statement made once in init, then
 * runs in a transaction on Room's executor. Uuid values cross the database boundary as text
 * through ConvertUuid, and timestamps through ConvertDateTime, in both directions. The suspend
 * lookups return one list per call and release their query when done. The two event lookups return
 * Flows that re-run their query whenever the EventCircle or Event table changes.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class EventCircleDao_Impl(
  __db: RoomDatabase,
) : EventCircleDao {
  /**
   * The database that every adapter, shared statement and query below runs against; it is set
   * first in init because each adapter's constructor needs it.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter whose conflict clause is ABORT, so a row that breaks a constraint makes the
   * statement throw instead of changing the table.
   */
  private val __insertionAdapterOfEventCircle: EntityInsertionAdapter<EventCircle>

  /**
   * Insert adapter whose conflict clause is REPLACE; on a conflict the existing row is removed and
   * the new one written, so save can be called repeatedly for the same pair without throwing.
   */
  private val __insertionAdapterOfEventCircle_1: EntityInsertionAdapter<EventCircle>

  /**
   * Delete adapter that matches rows on eventId and circleId only, so the other fields of the
   * entity passed in play no part in what is removed.
   */
  private val __deletionAdapterOfEventCircle: EntityDeletionOrUpdateAdapter<EventCircle>

  /**
   * Update adapter that rewrites all five columns of the row whose eventId and circleId match the
   * entity's own.
   */
  private val __updateAdapterOfEventCircle: EntityDeletionOrUpdateAdapter<EventCircle>

  /**
   * One compiled delete statement reused across calls; each use must acquire it, bind, execute and
   * then release it so the next caller gets it back.
   */
  private val __preparedStmtOfDeleteByEvent: SharedSQLiteStatement

  /**
   * Converter between Uuid and its stored text, used by every bind and every cursor read of an id
   * column in this class.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid
  init {
    this.__db = __db
    // Placeholders 1 to 5 follow the column list in the INSERT text; bind must fill them in
    // exactly that order or values land in the wrong columns.
    this.__insertionAdapterOfEventCircle = object : EntityInsertionAdapter<EventCircle>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EventCircle` (`eventId`,`circleId`,`circleName`,`iconName`,`postId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventCircle) {
        // A null Uuid skips the converter and binds NULL; a non-null Uuid whose conversion returns
        // null also ends up as NULL.
        val _tmp: org.valnoria.gliv.model.data.Uuid? = entity.eventId
        val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
        if (_tmp_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp_1)
        }
        val _tmp_2: org.valnoria.gliv.model.data.Uuid? = entity.circleId
        val _tmp_3: String? = if (_tmp_2 != null) __convertUuid.fromUuid(_tmp_2) else null
        if (_tmp_3 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_3)
        }
        // Plain string columns need no converter and are bound as they are, or as NULL when
        // absent.
        val _tmp_4: String? = entity.circleName
        if (_tmp_4 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_4)
        }
        val _tmp_5: String? = entity.iconName
        if (_tmp_5 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_5)
        }
        // postId goes through the same Uuid-to-text step as the two key columns.
        val _tmp_6: org.valnoria.gliv.model.data.Uuid? = entity.postId
        val _tmp_7: String? = if (_tmp_6 != null) __convertUuid.fromUuid(_tmp_6) else null
        if (_tmp_7 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_7)
        }
      }
    }
    // Binds the same five values in the same order as the ABORT adapter above; only the conflict
    // clause in the SQL differs.
    this.__insertionAdapterOfEventCircle_1 = object : EntityInsertionAdapter<EventCircle>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EventCircle` (`eventId`,`circleId`,`circleName`,`iconName`,`postId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventCircle) {
        val _tmp: org.valnoria.gliv.model.data.Uuid? = entity.eventId
        val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
        if (_tmp_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp_1)
        }
        val _tmp_2: org.valnoria.gliv.model.data.Uuid? = entity.circleId
        val _tmp_3: String? = if (_tmp_2 != null) __convertUuid.fromUuid(_tmp_2) else null
        if (_tmp_3 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_3)
        }
        val _tmp_4: String? = entity.circleName
        if (_tmp_4 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_4)
        }
        val _tmp_5: String? = entity.iconName
        if (_tmp_5 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_5)
        }
        val _tmp_6: org.valnoria.gliv.model.data.Uuid? = entity.postId
        val _tmp_7: String? = if (_tmp_6 != null) __convertUuid.fromUuid(_tmp_6) else null
        if (_tmp_7 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_7)
        }
      }
    }
    // Only the two key columns are bound here. If either is null it binds NULL, and since `= NULL`
    // is never true in SQL, such an entity deletes nothing.
    this.__deletionAdapterOfEventCircle = object : EntityDeletionOrUpdateAdapter<EventCircle>(__db)
        {
      protected override fun createQuery(): String =
          "DELETE FROM `EventCircle` WHERE `eventId` = ? AND `circleId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventCircle) {
        val _tmp: org.valnoria.gliv.model.data.Uuid? = entity.eventId
        val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
        if (_tmp_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp_1)
        }
        val _tmp_2: org.valnoria.gliv.model.data.Uuid? = entity.circleId
        val _tmp_3: String? = if (_tmp_2 != null) __convertUuid.fromUuid(_tmp_2) else null
        if (_tmp_3 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_3)
        }
      }
    }
    this.__updateAdapterOfEventCircle = object : EntityDeletionOrUpdateAdapter<EventCircle>(__db)
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `EventCircle` SET `eventId` = ?,`circleId` = ?,`circleName` = ?,`iconName` = ?,`postId` = ? WHERE `eventId` = ? AND `circleId` = ?"

      // Placeholders 1 to 5 carry the new column values and 6 to 7 the WHERE key. Both sets come
      // from the same entity, so the key columns are set to the values they already have and the
      // row keeps its identity.
      protected override fun bind(statement: SupportSQLiteStatement, entity: EventCircle) {
        val _tmp: org.valnoria.gliv.model.data.Uuid? = entity.eventId
        val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
        if (_tmp_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp_1)
        }
        val _tmp_2: org.valnoria.gliv.model.data.Uuid? = entity.circleId
        val _tmp_3: String? = if (_tmp_2 != null) __convertUuid.fromUuid(_tmp_2) else null
        if (_tmp_3 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_3)
        }
        val _tmp_4: String? = entity.circleName
        if (_tmp_4 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_4)
        }
        val _tmp_5: String? = entity.iconName
        if (_tmp_5 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_5)
        }
        val _tmp_6: org.valnoria.gliv.model.data.Uuid? = entity.postId
        val _tmp_7: String? = if (_tmp_6 != null) __convertUuid.fromUuid(_tmp_6) else null
        if (_tmp_7 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_7)
        }
        // Example: for an entity with eventId E and circleId C, E is bound at 1 and 6 and C at 2
        // and 7, so the statement reads SET eventId = E, circleId = C, ... WHERE eventId = E AND
        // circleId = C.
        val _tmp_8: org.valnoria.gliv.model.data.Uuid? = entity.eventId
        val _tmp_9: String? = if (_tmp_8 != null) __convertUuid.fromUuid(_tmp_8) else null
        if (_tmp_9 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_9)
        }
        val _tmp_10: org.valnoria.gliv.model.data.Uuid? = entity.circleId
        val _tmp_11: String? = if (_tmp_10 != null) __convertUuid.fromUuid(_tmp_10) else null
        if (_tmp_11 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_11)
        }
      }
    }
    // Deletes every EventCircle row for one event; the single placeholder is bound per call in
    // deleteByEvent.
    this.__preparedStmtOfDeleteByEvent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from EventCircle where eventId = ?"
    }
  }

  /**
   * The true argument runs the callable in Room's transaction context. An exception from insert
   * skips setTransactionSuccessful, so endTransaction rolls the write back and the exception
   * reaches the caller.
   */
  public override suspend fun save(circle: EventCircle): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Uses the REPLACE adapter, so saving a pair that already exists overwrites its name, icon
        // and postId instead of failing.
        __insertionAdapterOfEventCircle_1.insert(circle)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The count returned by handle is ignored, so deleting a pair that is not in the table completes
   * without error.
   */
  public override suspend fun delete(circle: EventCircle): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfEventCircle.handle(circle)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binding happens before the transaction starts. If eventId is null, or its conversion returns
   * null, NULL is bound and the delete matches no rows.
   */
  public override suspend fun deleteByEvent(eventId: Uuid?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByEvent.acquire()
      var _argIndex: Int = 1
      val _tmp: Uuid? = eventId
      val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      // The outer try releases the shared statement even if beginTransaction or the delete throws;
      // without it the statement would stay acquired and block later reuse.
      try {
        __db.beginTransaction()
        try {
          // The number of rows removed is not returned, so the caller cannot tell zero deletions
          // from many.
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

  /**
   * Returns every EventCircle for one circle. As with deleteByEvent, a null circleId binds NULL
   * and yields an empty list.
   */
  public override suspend fun findByCircle(circleId: Uuid?): List<EventCircle> {
    val _sql: String = "select * from EventCircle where circleId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Uuid? = circleId
    val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    // The cancellation signal lets cancelling the calling coroutine interrupt the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // False means the read runs outside a transaction; the result is a single snapshot, not a live
    // view.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<EventCircle>> {
      public override fun call(): List<EventCircle> {
        // Column indexes are looked up by name once per call, and getColumnIndexOrThrow throws if
        // the table lacks any of these columns.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfCircleId: Int = getColumnIndexOrThrow(_cursor, "circleId")
          val _cursorIndexOfCircleName: Int = getColumnIndexOrThrow(_cursor, "circleName")
          val _cursorIndexOfIconName: Int = getColumnIndexOrThrow(_cursor, "iconName")
          val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(_cursor, "postId")
          // The list is pre-sized to the cursor's row count, so adding each row never grows it.
          val _result: MutableList<EventCircle> = ArrayList<EventCircle>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: EventCircle
            val _tmpEventId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventId)
            }
            // If toUuid returns null for the eventId text, error throws IllegalStateException and
            // the whole call fails. No partial list is returned.
            val _tmp_3: Uuid? = __convertUuid.toUuid(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpEventId = _tmp_3
            }
            val _tmpCircleId: Uuid?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCircleId)
            }
            // circleId gets the same check, so each returned entity carries both key ids non-null.
            val _tmp_5: Uuid? = __convertUuid.toUuid(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmp_5
            }
            val _tmpCircleName: String?
            if (_cursor.isNull(_cursorIndexOfCircleName)) {
              _tmpCircleName = null
            } else {
              _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName)
            }
            val _tmpIconName: String?
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName)
            }
            val _tmpPostId: Uuid?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPostId)
            }
            // postId has no null check, so a row with NULL or unconvertible postId text yields an
            // entity whose postId is null.
            _tmpPostId = __convertUuid.toUuid(_tmp_6)
            _item = EventCircle(_tmpEventId, _tmpCircleId, _tmpCircleName, _tmpIconName, _tmpPostId)
            _result.add(_item)
          }
          return _result
        } finally {
          // Both the cursor and the one-shot query are released in finally, whether mapping
          // finished or error threw part-way.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow of the circle's events that have already ended before timestamp, newest start
   * first, for events not marked trashed.
   */
  public override fun findPastEventsByCircle(circleId: Uuid, timestamp: Timestamp?): Flow<List<Event>> {
    // Because of the left join, a link row with no matching Event has e.trashed NULL, so
    // `e.trashed = 0` drops it. Events with an end time are judged by it; only events without one
    // fall back to their start. Example with timestamp T: ends before T, past; starts before T and
    // ends after, not past; no end and starts before T, past. Comparisons are on the stored text,
    // so they follow time order only where ConvertDateTime's strings sort that way.
    val _sql: String =
        """
        |
        |        select e.* from EventCircle ec left join Event e on e.id = ec.eventId 
        |        where ec.circleId = ? 
        |        and e.trashed = 0
        |        and (
        |            (e.endDateTime < ?)
        |            or
        |            (e.endDateTime is null and e.startDateTime < ?)
        |        )
        |        order by e.startDateTime desc
        |        
        """.trimMargin()
    // Three placeholders: the circle id, then the same timestamp text twice, once for each branch
    // of the OR.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // circleId is non-null, so there is no NULL branch. The !! throws if the converter still
    // returns null.
    val _tmp: String = __convertUuid.fromUuid(circleId)!!
    _statement.bindString(_argIndex, _tmp)
    _argIndex = 2
    // The timestamp is converted separately for each placeholder. If the conversion returns null,
    // both comparisons against NULL are never true, so the query matches no events.
    val _tmp_1: String? = ConvertDateTime.fromTimestamp(timestamp)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    _argIndex = 3
    val _tmp_2: String? = ConvertDateTime.fromTimestamp(timestamp)
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_2)
    }
    // createFlow runs call on collection and again after every change to either listed table. Each
    // change emits a fresh list built from the same bound statement.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EventCircle", "Event"), object : Callable<List<Event>> {
      // The statement is released only when this callable is garbage-collected, because call can
      // run many times and needs the bound query each time.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns come from e.* only, so these names are Event's columns. A missing column makes
          // getColumnIndexOrThrow throw on every emission.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
              "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
              "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor,
              "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor,
              "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          // Each re-run builds a new list, so lists already emitted are not changed by later runs.
          val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfId)
            }
            // The Event id must convert to a non-null Uuid or error throws, ending that run of the
            // query with an exception.
            val _tmp_4: Uuid? = __convertUuid.toUuid(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_4
            }
            val _tmpCreationDate: Timestamp
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            // creationDate, lastModified and startDateTime are required; each must convert to a
            // non-null Timestamp or the row throws the same way as the id.
            val _tmp_6: Timestamp? = ConvertDateTime.toTimestamp(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_6
            }
            val _tmpLastModified: Timestamp
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_8: Timestamp? = ConvertDateTime.toTimestamp(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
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
            // ownerId may be null, either from a NULL column or from a conversion that returns
            // null.
            _tmpOwnerId = __convertUuid.toUuid(_tmp_9)
            val _tmpPreferredName: String?
            if (_cursor.isNull(_cursorIndexOfPreferredName)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            }
            val _tmpTitle: String
            // title is read without an isNull check, unlike the optional text columns around it.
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
              // Latitude and longitude keep NULL as null instead of reading it as a number, so a
              // missing coordinate stays distinguishable from zero.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
            }
            val _tmpStartDateTime: Timestamp
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_12: Timestamp? = ConvertDateTime.toTimestamp(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_12
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            // endDateTime is optional, which matches the query branch that falls back to
            // startDateTime when it is NULL.
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_13)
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
            val _tmp_14: Int
            // trashed is stored as an integer; any non-zero value reads as true. The query only
            // returns rows where it is 0.
            _tmp_14 = _cursor.getInt(_cursorIndexOfTrashed)
            _tmpTrashed = _tmp_14 != 0
            // Arguments must follow the Event constructor's parameter order; swapping two values
            // of the same type would still compile.
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude,
                _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions,
                _tmpTrashed)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement must survive for the next re-run and is
          // released in finalize.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns a Flow of the circle's events that end at or after timestamp, or that have no end and
   * start at or after it, earliest start first, for events not marked trashed.
   */
  public override fun findUpcomingEventsByCircle(circleId: Uuid, timestamp: Timestamp?): Flow<List<Event>> {
    // The conditions are the exact negation of the past query's time test, so for one timestamp
    // each joined, non-trashed event with non-NULL times falls into exactly one of the two lists.
    // Example with timestamp T: an event that started before T and ends after it counts as
    // upcoming, while one with no end that started before T does not.
    val _sql: String =
        """
        |
        |        select e.* from EventCircle ec left join Event e on e.id = ec.eventId
        |        where ec.circleId = ?
        |        and e.trashed = 0
        |        and (
        |            (e.endDateTime >= ?)
        |            or
        |            (e.endDateTime is null and e.startDateTime >= ?)
        |        )
        |        order by e.startDateTime asc            
        |        
        """.trimMargin()
    // Bound the same way as the past query: circle id at 1, and the same timestamp text at 2 and
    // 3.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // As in the past query, a null result from converting the non-null circleId throws here,
    // before any Flow is built.
    val _tmp: String = __convertUuid.fromUuid(circleId)!!
    _statement.bindString(_argIndex, _tmp)
    _argIndex = 2
    val _tmp_1: String? = ConvertDateTime.fromTimestamp(timestamp)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    _argIndex = 3
    val _tmp_2: String? = ConvertDateTime.fromTimestamp(timestamp)
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_2)
    }
    // Re-runs on any change to EventCircle or Event, including changes to other circles, and emits
    // a newly built list each time.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EventCircle", "Event"), object : Callable<List<Event>> {
      // Kept until garbage collection for the same reason as in the past query: every re-run
      // reuses this bound statement.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Event> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
              "creationDate")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
              "lastModified")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
          val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor,
              "preferredName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "startDateTime")
          val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor,
              "endDateTime")
          val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor,
              "renditions")
          val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
          val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Event
            val _tmpId: Uuid
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfId)
            }
            // The same required-field checks apply as in the past query; one bad row makes that
            // run throw instead of skipping the row.
            val _tmp_4: Uuid? = __convertUuid.toUuid(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_4
            }
            val _tmpCreationDate: Timestamp
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCreationDate)
            }
            val _tmp_6: Timestamp? = ConvertDateTime.toTimestamp(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpCreationDate = _tmp_6
            }
            val _tmpLastModified: Timestamp
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLastModified)
            }
            val _tmp_8: Timestamp? = ConvertDateTime.toTimestamp(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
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
            val _tmpStartDateTime: Timestamp
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfStartDateTime)
            }
            val _tmp_12: Timestamp? = ConvertDateTime.toTimestamp(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpStartDateTime = _tmp_12
            }
            val _tmpEndDateTime: Timestamp?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfEndDateTime)
            }
            // A null endDateTime here means the event was selected by its startDateTime branch.
            _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_13)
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
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfTrashed)
            // Every row that passed the query's filter has trashed stored as 0, so this reads
            // false for them.
            _tmpTrashed = _tmp_14 != 0
            _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude,
                _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions,
                _tmpTrashed)
            _result.add(_item)
          }
          return _result
        } finally {
          // As in the past query, the statement is not released here because later re-runs still
          // need it.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns the event's links sorted by circleName. SQLite sorts NULL names before all others in
   * ascending order, and a null eventId returns an empty list.
   */
  public override suspend fun findByEvent(eventId: Uuid?): List<EventCircle> {
    val _sql: String = "select * from EventCircle where eventId = ? order by circleName"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Uuid? = eventId
    val _tmp_1: String? = if (_tmp != null) __convertUuid.fromUuid(_tmp) else null
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    // Each call gets its own signal, so cancelling one lookup leaves other running queries alone.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<EventCircle>> {
      public override fun call(): List<EventCircle> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfCircleId: Int = getColumnIndexOrThrow(_cursor, "circleId")
          val _cursorIndexOfCircleName: Int = getColumnIndexOrThrow(_cursor, "circleName")
          val _cursorIndexOfIconName: Int = getColumnIndexOrThrow(_cursor, "iconName")
          val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(_cursor, "postId")
          val _result: MutableList<EventCircle> = ArrayList<EventCircle>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: EventCircle
            val _tmpEventId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventId)
            }
            // Rows whose key ids do not convert fail the whole call through error, as in
            // findByCircle.
            val _tmp_3: Uuid? = __convertUuid.toUuid(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpEventId = _tmp_3
            }
            val _tmpCircleId: Uuid?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmp_5: Uuid? = __convertUuid.toUuid(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmp_5
            }
            val _tmpCircleName: String?
            if (_cursor.isNull(_cursorIndexOfCircleName)) {
              _tmpCircleName = null
            } else {
              _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName)
            }
            val _tmpIconName: String?
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName)
            }
            val _tmpPostId: Uuid?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPostId)
            }
            // postId stays nullable, matching findByCircle's mapping.
            _tmpPostId = __convertUuid.toUuid(_tmp_6)
            _item = EventCircle(_tmpEventId, _tmpCircleId, _tmpCircleName, _tmpIconName, _tmpPostId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released after the cursor closes, so the pooled query can be reused by a later
          // acquire.
          _statement.release()
        }
      }
    })
  }

  /**
   * Room asks this for converter classes that must be supplied when the database is built. The
   * list is empty because the converters here are referenced directly as objects, not passed in.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
