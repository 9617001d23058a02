/*
 * Reads every row of a prepared Event query into a list of Event objects. The cursor's column
 * positions are found by name once, and then each row is converted field by field: id texts go
 * through ConvertUuid and date texts through ConvertDateTime. Columns that the Event constructor
 * needs non-null make the whole call throw when they come back null. The cursor is closed after
 * each call, while the query itself stays usable until finalize releases it, so the same instance
 * can be called repeatedly.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import com.google.firebase.Timestamp

import java.util.ArrayList
import java.util.concurrent.Callable

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

internal class FindAllSortByStartDateCallable(
  private val impl: EventDao_Impl,
  private val statement: RoomSQLiteQuery,
) : Callable<ArrayList<Event>> {
  public override fun call(): ArrayList<Event> {
    val _cursor: Cursor = query(impl.__db, statement, false, null)
    try {
      // Looking the indexes up by name makes the code independent of the query's column order; if
      // any of these sixteen columns is absent, the lookup throws before a single row is read.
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
      // Pre-sized to the cursor's row count so adding rows never reallocates; an empty cursor
      // yields an empty list, not null.
      val _result: ArrayList<Event> = ArrayList<Event>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Event
        // A NULL id, or a null result from toUuid, throws IllegalStateException and aborts the
        // whole list, so one bad row fails the entire query.
        val _tmpId: Uuid
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpId_1: Uuid? = ConvertUuid.toUuid(_tmp)
        if (_tmpId_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        } else {
          _tmpId = _tmpId_1
        }
        // CreationDate, lastModified and startDateTime follow the same rule: a null result from
        // toTimestamp stops the read with IllegalStateException.
        val _tmpCreationDate: Timestamp
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDate_1: Timestamp? = ConvertDateTime.toTimestamp(_tmp_1)
        if (_tmpCreationDate_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        } else {
          _tmpCreationDate = _tmpCreationDate_1
        }
        val _tmpLastModified: Timestamp
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModified_1: Timestamp? = ConvertDateTime.toTimestamp(_tmp_2)
        if (_tmpLastModified_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        } else {
          _tmpLastModified = _tmpLastModified_1
        }
        val _tmpOwnerId: Uuid?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOwnerId)
        }
        // OwnerId may stay null; unlike id, a null result from toUuid is passed to Event
        // unchanged.
        _tmpOwnerId = ConvertUuid.toUuid(_tmp_3)
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpTitle: String
        // Title is read without an isNull branch, unlike the optional text columns around it.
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
        // Coordinates are read as doubles and kept null when the column is NULL, so 0.0 stays
        // distinct from a missing value.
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
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDateTime)
        }
        val _tmpStartDateTime_1: Timestamp? = ConvertDateTime.toTimestamp(_tmp_4)
        if (_tmpStartDateTime_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
        } else {
          _tmpStartDateTime = _tmpStartDateTime_1
        }
        // EndDateTime is optional, matching the delete query that falls back to startDateTime when
        // it is NULL.
        val _tmpEndDateTime: Timestamp?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDateTime)
        }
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
        val _tmp_7: Int
        // Any nonzero value counts as trashed: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmp_7 = _cursor.getInt(_cursorIndexOfTrashed)
        _tmpTrashed = _tmp_7 != 0
        // The arguments are positional and must follow the Event constructor's parameter order,
        // the same order in which the adapters bind columns.
        _item = Event(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpOwnerId,_tmpPreferredName,_tmpTitle,_tmpPurpose,_tmpLocation,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpReminder,_tmpRenditions,_tmpTrashed)
        _result.add(_item)
      }
      return _result
    } finally {
      // Only the cursor is closed here, which is what lets this instance be called again.
      _cursor.close()
    }
  }

  // the query is only released once this callable is garbage collected
  public fun finalize() {
    statement.release()
  }
}
