/*
 * Maps each row of a reusable query into a plain Event, using the same sixteen columns, converters
 * and null rules as the notifications read but without any wrapper. The DAO provides the database,
 * while this instance holds the statement for its whole life. call may run any number of times and
 * closes only its own cursor each time. Every call builds a fresh list, so a list returned earlier
 * is never changed by a later call.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Reads every row of [_statement] into an [Event]; the query is released only when this
 * callable is finalized, so it can be run again for each flow emission.
 */
@Suppress(names = ["unchecked", "cast", "deprecation", "removal"])
class FindScheduledFlowCallable(
  private val dao: EventDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<Event>> {
  public override fun call(): List<Event> {
    // Each call opens a new cursor on the same statement with no cancellation signal, so repeated
    // calls re-read the current table contents.
    val _cursor: Cursor = query(dao.__db, _statement, false, null)
    try {
      // Indexes are resolved per call, not cached on the instance, and any missing column name
      // makes the call fail before rows are read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int =
          getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int =
          getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "ownerId")
      val _cursorIndexOfPreferredName: Int =
          getColumnIndexOrThrow(_cursor, "preferredName")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
      val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfStartDateTime: Int =
          getColumnIndexOrThrow(_cursor, "startDateTime")
      val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
      val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
      val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      // Presized to the row count; an empty result gives an empty list.
      val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
      // Nullable columns are guarded with isNull so SQL NULL maps to Kotlin null instead of a
      // getter default.
      while (_cursor.moveToNext()) {
        val _item: Event
        val _tmpId: Uuid
        val _tmpIdValue: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpIdValue = null
        } else {
          _tmpIdValue = _cursor.getString(_cursorIndexOfId)
        }
        // A null id from the converter throws IllegalStateException and discards the rows already
        // mapped in this call.
        _tmpId = ConvertUuid.toUuid(_tmpIdValue)
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: Timestamp
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreationDate)
        }
        // The three required timestamps, creationDate, lastModified and startDateTime, must each
        // convert to non-null or the call throws.
        _tmpCreationDate = ConvertDateTime.toTimestamp(_tmp)
            ?: throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        val _tmpLastModified: Timestamp
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
        }
        _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_1)
            ?: throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        val _tmpOwnerId: Uuid?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwnerId)
        }
        // ownerId and endDateTime are optional, so their converted values are passed on even when
        // null.
        _tmpOwnerId = ConvertUuid.toUuid(_tmp_2)
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpTitle: String
        // title has no isNull guard, so every row is expected to hold a title.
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
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartDateTime)
        }
        _tmpStartDateTime = ConvertDateTime.toTimestamp(_tmp_3)
            ?: throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        val _tmpEndDateTime: Timestamp?
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEndDateTime)
        }
        _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_4)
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
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed)
        // Any nonzero integer, for example 1, becomes true; only 0 becomes false.
        _tmpTrashed = _tmp_5 != 0
        _item =
            Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
        // Rows are added as bare Events in the cursor's order.
        _result.add(_item)
      }
      return _result
    } finally {
      // Only the cursor is closed per call; releasing the statement here as well would end its
      // reuse by later calls on this instance.
      _cursor.close()
    }
  }

  /**
   * Runs at most once, when this object is finalized by the garbage collector, and is the only
   * place the statement is released, tying the statement's lifetime to this callable's
   * reachability.
   */
  public fun finalize() {
    _statement.release()
  }
}
