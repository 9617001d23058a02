/*
 * Executes a prepared Room query on the dao's database and builds one CirclePost per result row,
 * in the order the cursor returns them. The dao provides the database handle, __convertUuid for
 * postId, circleId and threadId, and __convertDateTime for the timestamp text. Columns are located
 * by name up front, and rows are mapped in a loop. A finally block closes the cursor and releases
 * the query even when a row fails to map.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class FindByCircleOlderThreadCallable(
    private val dao: CirclePostDao_Impl,
    query: RoomSQLiteQuery,
) : Callable<List<CirclePost>> {
    private val query: RoomSQLiteQuery

    public override fun call(): List<CirclePost> {
        // The query object is run as given; false and null request no cursor copy and no
        // cancellation signal.
        val _cursor =
            query(dao.__db, query, false, null)
        try {
            // Each getColumnIndexOrThrow fails if its column is absent from the result, so a
            // changed SELECT surfaces here rather than later during mapping.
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
            // getCount only sizes the list; zero rows give an empty list.
            val _result: MutableList<CirclePost> = ArrayList<CirclePost>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpPostId: Uuid
                val _tmpPostId_1: String?
                if (_cursor.isNull(_cursorIndexOfPostId)) {
                    _tmpPostId_1 = null
                } else {
                    _tmpPostId_1 = _cursor.getString(_cursorIndexOfPostId)
                }
                val _tmpPostId_2: Uuid? = dao.__convertUuid.toUuid(_tmpPostId_1)
                // postId and circleId are required: a null from the converter throws, and no list
                // is returned at all.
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
                // Unlike the other ids, threadId keeps whatever the converter returns, null
                // included.
                _tmpThreadId = dao.__convertUuid.toUuid(_tmpThreadId_1)
                val _tmpTimestamp: Timestamp
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTimestamp)
                }
                val _tmp_1: Timestamp? = dao.__convertDateTime.toTimestamp(_tmp)
                // A timestamp that converts to null also aborts the call.
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
                } else {
                    _tmpTimestamp = _tmp_1
                }
                val _tmpPostData: String
                // postData is read directly, with no converter.
                _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
                val _tmpIsArchived: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived)
                // Nonzero means archived: 1 gives true and 0 gives false.
                _tmpIsArchived = _tmp_2 != 0
                val _item =
                    CirclePost(_tmpPostId, _tmpCircleId, _tmpThreadId, _tmpTimestamp, _tmpPostData, _tmpIsArchived)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Release follows the close, so both happen at the end of every call, whether it
            // succeeded or not.
            query.release()
        }
    }

    init {
        this.query = query
    }
}
