/*
 * Runs a prepared Room query on the dao's database and maps at most the first result row into a
 * CirclePost, or returns null when there is none. The dao lends the database handle and two
 * converters: __convertUuid for the id columns and __convertDateTime for the timestamp. Column
 * indices are resolved by name first. Then one row is read field by field, and a finally block
 * closes the cursor and releases the query together.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class FindByCircleOffsetThreadCallable(
    private val dao: CirclePostDao_Impl,
    query: RoomSQLiteQuery,
) : Callable<CirclePost?> {
    private val query: RoomSQLiteQuery

    public override fun call(): CirclePost? {
        // Passing false and null asks for no copied cursor and no cancellation signal.
        val _cursor =
            query(dao.__db, query, false, null)
        try {
            // Lookup is by name, so the order of columns in the SELECT does not matter, but a
            // missing column throws here before any row is read.
            val _cursorIndexOfPostId =
                getColumnIndexOrThrow(_cursor, "postId")
            val _cursorIndexOfCircleId =
                getColumnIndexOrThrow(_cursor, "circleId")
            val _cursorIndexOfThreadId =
                getColumnIndexOrThrow(_cursor, "threadId")
            val _cursorIndexOfTimestamp =
                getColumnIndexOrThrow(_cursor, "timestamp")
            val _cursorIndexOfPostData =
                getColumnIndexOrThrow(_cursor, "postData")
            val _cursorIndexOfIsArchived =
                getColumnIndexOrThrow(_cursor, "archived")
            val _result: CirclePost?
            if (_cursor.moveToFirst()) {
                val _tmpPostId: Uuid
                val _tmpPostId_1: String?
                if (_cursor.isNull(_cursorIndexOfPostId)) {
                    _tmpPostId_1 = null
                } else {
                    _tmpPostId_1 = _cursor.getString(_cursorIndexOfPostId)
                }
                val _tmpPostId_2: Uuid? = dao.__convertUuid.toUuid(_tmpPostId_1)
                // If the converter gives null for postId, the whole call fails instead of
                // returning a partial post; circleId below follows the same rule.
                if (_tmpPostId_2 == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                } else {
                    _tmpPostId = _tmpPostId_2
                }
                val _tmpCircleId: Uuid
                val _tmpCircleId_1: String?
                if (_cursor.isNull(_cursorIndexOfCircleId)) {
                    _tmpCircleId_1 = null
                } else {
                    _tmpCircleId_1 = _cursor.getString(_cursorIndexOfCircleId)
                }
                val _tmpCircleId_2: Uuid? = dao.__convertUuid.toUuid(_tmpCircleId_1)
                if (_tmpCircleId_2 == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                } else {
                    _tmpCircleId = _tmpCircleId_2
                }
                val _tmpThreadId: Uuid?
                val _tmpThreadId_1: String?
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _tmpThreadId_1 = null
                } else {
                    _tmpThreadId_1 = _cursor.getString(_cursorIndexOfThreadId)
                }
                // threadId is the only id left nullable, so the converter's result is stored
                // without a check.
                _tmpThreadId = dao.__convertUuid.toUuid(_tmpThreadId_1)
                val _tmpTimestamp: Timestamp
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTimestamp)
                }
                val _tmp_1: Timestamp? = dao.__convertDateTime.toTimestamp(_tmp)
                // The stored text timestamp must convert to a non-null Timestamp, or the call
                // fails.
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
                } else {
                    _tmpTimestamp = _tmp_1
                }
                val _tmpPostData: String
                _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
                val _tmpIsArchived: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived)
                // Any nonzero integer counts as archived: 1 or 2 give true, and only 0 gives
                // false.
                _tmpIsArchived = _tmp_2 != 0
                _result =
                    CirclePost(_tmpPostId, _tmpCircleId, _tmpThreadId, _tmpTimestamp, _tmpPostData, _tmpIsArchived)
            } else {
                _result = null
            }
            return _result
        } finally {
            // This runs after a result, after null and after any exception, so the cursor is
            // always closed and the query always released.
            _cursor.close()
            query.release()
        }
    }

    init {
        this.query = query
    }
}
