/*
 * Turns every row of one prepared query into a list of EventPlus values, each wrapping an Event
 * built from sixteen named columns. The DAO supplies the database the query runs against, and this
 * callable owns the statement: call closes the cursor and releases the statement in its finally
 * block whether the read succeeds or throws, so one instance serves a single call. Id and date
 * columns are stored as text and pass through ConvertUuid and ConvertDateTime. A null result for
 * id, creationDate, lastModified or startDateTime aborts the whole read with
 * IllegalStateException, while every other converted field may stay null.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Reads every row of [_statement] into an [EventPlus] and releases the query afterwards.
 */
@Suppress(names = ["unchecked", "cast", "deprecation", "removal"])
class FindNotificationsCallable(
  private val dao: EventDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<EventPlus>> {
  public override fun call(): List<EventPlus> {
    // Runs the statement against the DAO's database with no cancellation signal; the cursor it
    // returns is closed in the finally block below.
    val _cursor: Cursor = query(dao.__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the row loop, and each lookup fails
      // when the query result has no column of that name, so renaming a selected column breaks the
      // read before any row is mapped.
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
      // The list is sized to the cursor's row count up front; a query with no rows yields an empty
      // list, never null.
      val _result: MutableList<EventPlus> = ArrayList<EventPlus>(_cursor.getCount())
      // Each pass maps the current row, checking isNull before every nullable column so that a SQL
      // NULL becomes a Kotlin null rather than whatever the typed getter would return for it.
      while (_cursor.moveToNext()) {
        val _item_1: Event
        val _tmpId: Uuid
        val _tmpIdValue: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpIdValue = null
        } else {
          _tmpIdValue = _cursor.getString(_cursorIndexOfId)
        }
        // The id is required: if the converter gives null, the read stops with
        // IllegalStateException and no partial list is returned, even if earlier rows mapped fine.
        _tmpId = ConvertUuid.toUuid(_tmpIdValue)
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: Timestamp
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreationDate)
        }
        // creationDate, lastModified and startDateTime follow the same rule as the id: text is
        // converted to a Timestamp and a null conversion result aborts the read.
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
        // ownerId, unlike id, is allowed to stay null, so no check follows the conversion;
        // endDateTime below is treated the same way.
        _tmpOwnerId = ConvertUuid.toUuid(_tmp_2)
        val _tmpPreferredName: String?
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
        }
        val _tmpTitle: String
        // title is read with no isNull check, unlike its neighbours, so every row is expected to
        // hold a value here.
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
        // latitude and longitude are each nullable on their own, so a row may carry one coordinate
        // without the other.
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
        // trashed is stored as an integer: 0 maps to false and any other value, such as 1 or -1,
        // maps to true.
        _tmpTrashed = _tmp_5 != 0
        _item_1 =
            Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId, _tmpPreferredName,
                _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress, _tmpLatitude, _tmpLongitude,
                _tmpStartDateTime, _tmpEndDateTime, _tmpReminder, _tmpRenditions, _tmpTrashed)
        // Each Event is wrapped in its own EventPlus built from that event alone, and rows are
        // appended in cursor order.
        _result.add(EventPlus(_item_1))
      }
      return _result
    } finally {
      // Cleanup runs on success and on failure alike: the cursor is closed first, then the
      // statement is released, which ends this instance's use of it.
      _cursor.close()
      _statement.release()
    }
  }
}
