/*
 * Reads at most one event: each call runs the stored query, maps the first row to an Event and
 * returns it, or returns null when no row comes back. Columns are found by name, and ids and times
 * go through ConvertUuid and ConvertDateTime. The id, creation date, last-modified time and start
 * time must convert to non-null values or the call throws IllegalStateException. Only the cursor
 * is closed after each call. The statement stays held by the object, so call can run again on the
 * same instance and repeat the same bound query.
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
 * Each run of call reuses _statement with the values already bound to it, so every call reads the
 * same query.
 */
class FindFlowCallable(private val eventDao: EventDao_Impl, private val `_statement`: RoomSQLiteQuery) : Callable<Event?> {
    public override fun call(): Event? {
        // A fresh cursor is opened on every call, so each run sees the table as it stands at that
        // moment. The null argument means no cancellation signal.
        val _cursor: Cursor = query(eventDao.__db, `_statement`, false, null)
        try {
            // Indexes are resolved by name on every call. A column missing from the result throws
            // before any row is read.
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
                // This check tests the converted id, so a NULL column and a null from ConvertUuid
                // both throw IllegalStateException with this message.
                checkNotNull(_tmpId) {
                    "Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL."
                }
                val _tmpCreationDate: Timestamp?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
                }
                _tmpCreationDate = ConvertDateTime.toTimestamp(_tmp_1)
                checkNotNull(_tmpCreationDate) {
                    "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL."
                }
                val _tmpLastModified: Timestamp?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
                }
                _tmpLastModified = ConvertDateTime.toTimestamp(_tmp_2)
                checkNotNull(_tmpLastModified) {
                    "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL."
                }
                val _tmpOwnerId: Uuid?
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfOwnerId)
                }
                // The owner id is not checked, so a row without an owner still produces an Event
                // whose owner is null.
                _tmpOwnerId = ConvertUuid.toUuid(_tmp_3)
                val _tmpPreferredName: String?
                if (_cursor.isNull(_cursorIndexOfPreferredName)) {
                    _tmpPreferredName = null
                } else {
                    _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
                }
                val _tmpTitle: String
                // With no NULL test, a NULL title fails Kotlin's null check on assignment to this
                // non-null String and throws NullPointerException.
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
                // Coordinates are read only when present, which keeps absence distinct from a
                // stored value such as 0.0.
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
                checkNotNull(_tmpStartDateTime) {
                    "Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL."
                }
                val _tmpEndDateTime: Timestamp?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfEndDateTime)
                }
                // The end time may stay null. Among the event times, only the start is required.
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
                // Nonzero means trashed: a stored 1 becomes true and 0 becomes false.
                _tmpTrashed = _tmp_6 != 0
                // Arguments are positional, so this order must track the Event constructor's
                // parameter order.
                _result = Event(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpOwnerId,
                    _tmpPreferredName, _tmpTitle, _tmpPurpose, _tmpLocation, _tmpAddress,
                    _tmpLatitude, _tmpLongitude, _tmpStartDateTime, _tmpEndDateTime, _tmpReminder,
                    _tmpRenditions, _tmpTrashed)}
        else {
                _result = null}
            // The finally block closes the cursor whether mapping returns or a check throws, and
            // it leaves the statement untouched so that the next call can still run it.
            return _result} finally{
            _cursor.close()
        }
    }

    // The statement is kept across calls and released only when this callable is collected.
    public fun finalize() {
        `_statement`.release()
    }
}
