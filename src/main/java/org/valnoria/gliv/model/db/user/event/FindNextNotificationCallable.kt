/*
 * Runs a prepared event query once and returns the first row as an Event, or null when the query
 * yields no rows. Columns are located by name, and text ids and times become Uuid and Timestamp
 * values through ConvertUuid and ConvertDateTime. The id, creation date, last-modified time and
 * start time must be non-null after conversion or the call throws IllegalStateException. Both the
 * cursor and the statement are freed in the finally block, so each instance must answer only one
 * call.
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
 * Ownership of _statement passes to this object, which releases it when call ends, whether call
 * returns or throws.
 */
class FindNextNotificationCallable(private val eventDao: EventDao_Impl, private val _statement: RoomSQLiteQuery) :
    Callable<Event?> {
  override fun call(): Event? {
    // The null argument gives no cancellation signal, so the read can't be stopped through this
    // call once started.
    val _cursor: Cursor = query(eventDao.__db, _statement, false, null)
    try {
      // Column positions are looked up by name before any row is touched. A missing column throws
      // immediately.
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
      val _result: Event?
      if (_cursor.moveToFirst()) {
        val _tmpId: Uuid?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        _tmpId = ConvertUuid.toUuid(_tmp)
        // The check runs on the converted id, so either a NULL column or a null result from
        // ConvertUuid throws here.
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
        // There is no check on the owner id, so it may reach Event as null.
        _tmpOwnerId = ConvertUuid.toUuid(_tmp_3)
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpTitle: String
        // The title has no NULL test; assigning a NULL to this non-null String throws
        // NullPointerException.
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
        // Latitude and longitude stay null when absent instead of being read as a number.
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
        // The end time is allowed to be null; only the start time is required.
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
        // A nonzero value means trashed, for example 1 gives true and 0 gives false.
        _tmpTrashed = _tmp_6 != 0
        // Positional arguments: this order must match the Event constructor's parameters.
        _result = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor closes first. The statement then goes back to Room's pool, so call must not run
      // again on this instance.
      _cursor.close()
      _statement.release()
    }
  }
}
