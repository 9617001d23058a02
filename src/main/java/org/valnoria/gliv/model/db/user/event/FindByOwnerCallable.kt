/*
 * Runs a prepared event query once and turns every row of its result into an Event, returning them
 * as a list in cursor order. Column indexes are looked up by name before the row loop. Each row is
 * then read field by field: text ids and times pass through ConvertUuid or ConvertDateTime, and
 * the id, creation date, last-modified time and start time must come out non-null or the whole
 * call throws IllegalStateException. The cursor and the statement are both freed in a finally
 * block, so an instance must serve only one call.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.`data`.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * eventDao supplies only the database, through __db. _statement is the bound query; this object
 * takes ownership of it and releases it when call ends.
 */
class FindByOwnerCallable(private val eventDao: EventDao_Impl, private val _statement: RoomSQLiteQuery) :
    Callable<List<Event>> {
  override fun call(): List<Event> {
    // The null last argument means no cancellation signal, so once the read starts it can't be
    // cancelled through this call.
    val _cursor: Cursor = query(eventDao.__db, _statement, false, null)
    try {
      // Indexes are resolved by column name once, outside the loop, so the SELECT may list columns
      // in any order. A missing column throws before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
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
      val _cursorIndexOfEndDateTime: Int = getColumnIndexOrThrow(_cursor, "endDateTime")
      val _cursorIndexOfReminder: Int = getColumnIndexOrThrow(_cursor, "reminder")
      val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      // Capacity is presized to the row count. A result with no rows skips the loop and returns an
      // empty list, not null.
      val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Event
        val _tmpId: Uuid?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        // checkNotNull tests the converted value, so a NULL id and an id the converter maps to
        // null both end the whole call with an exception rather than skipping the row.
        _tmpId = ConvertUuid.toUuid(_tmp)
        checkNotNull(_tmpId) { "Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL." }
        val _tmpCreationDate: Timestamp?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        _tmpCreationDate = ConvertDateTime.toTimestamp(_tmp_1)
        checkNotNull(_tmpCreationDate) { "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL." }
        val _tmpLastModified: Timestamp?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_2)
        checkNotNull(_tmpLastModified) { "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL." }
        val _tmpOwnerId: Uuid?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOwnerId)
        }
        // Unlike the id, the owner id has no check, so an event with no owner is passed on with a
        // null owner.
        _tmpOwnerId = ConvertUuid.toUuid(_tmp_3)
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpTitle: String
        // The title is read with no NULL test into a non-null String, so a NULL title makes Kotlin
        // throw NullPointerException and fails the entire list.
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
        // Coordinates are read only when present, which keeps a missing value distinct from a
        // stored number.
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
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDateTime)
        }
        _tmpStartDateTime = ConvertDateTime.toTimestamp(_tmp_4)
        checkNotNull(_tmpStartDateTime) { "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL." }
        val _tmpEndDateTime: Timestamp?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDateTime)
        }
        // The end time has no non-null check, so a row with only a start time still maps.
        _tmpEndDateTime = ConvertDateTime.toTimestamp(_tmp_5)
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
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfTrashed)
        // Any nonzero integer counts as trashed: 1 or 2 give true, and only 0 gives false.
        _tmpTrashed = _tmp_6 != 0
        // Arguments are positional, so their order must match the Event constructor's parameters
        // exactly.
        _item = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing comes before release, and release hands the statement back to Room's shared pool,
      // so nothing here may touch it afterwards.
      _cursor.close()
      _statement.release()
    }
  }
}
