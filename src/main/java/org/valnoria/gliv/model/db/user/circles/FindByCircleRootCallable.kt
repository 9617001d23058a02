/*
 * Maps all rows of a prepared Room query, run on the dao's database, into a list of CirclePost in
 * cursor order. Each row is read column by column, with ids converted through the dao's
 * __convertUuid and the stored timestamp through __convertDateTime. postId, circleId and timestamp
 * must come out non-null, while threadId may be null. Column indices are resolved before the loop,
 * and closing the cursor and releasing the query share one finally block so they run on every
 * exit.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.google.firebase.Timestamp
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class FindByCircleRootCallable(
    private val dao: CirclePostDao_Impl,
    query: RoomSQLiteQuery,
) : Callable<List<CirclePost>> {
    /**
     * Assigned in init from the constructor parameter and released by call().
     */
    private val query: RoomSQLiteQuery

    public override fun call(): List<CirclePost> {
        val _cursor =
            query(dao.__db, query, false, null)
        try {
            // Indices come from names, so reordering the SELECT is harmless, but dropping or
            // renaming a column makes this line throw.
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
            // Capacity comes from the row count; with no rows the loop never runs, and an empty
            // list is returned.
            val _result: MutableList<CirclePost> = ArrayList<CirclePost>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpPostId: Uuid
                val _tmpPostId_1: String?
                if (_cursor.isNull(_cursorIndexOfPostId)) {
                    _tmpPostId_1 = null
                } else {
                    _tmpPostId_1 = _cursor.getString(_cursorIndexOfPostId)
                }
                // Any row whose postId converts to null stops the mapping with
                // IllegalStateException, so callers get either every row or an exception.
                val _tmpPostId_2: Uuid? = dao.__convertUuid.toUuid(_tmpPostId_1)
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
                // A null threadId is accepted as is.
                _tmpThreadId = dao.__convertUuid.toUuid(_tmpThreadId_1)
                val _tmpTimestamp: Timestamp
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTimestamp)
                }
                val _tmp_1: Timestamp? = dao.__convertDateTime.toTimestamp(_tmp)
                // The timestamp, stored as text, has the same non-null requirement.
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
                // For example, a stored 1 maps to true and 0 maps to false; any nonzero value
                // reads as archived.
                _tmpIsArchived = _tmp_2 != 0
                val _item =
                    CirclePost(_tmpPostId, _tmpCircleId, _tmpThreadId, _tmpTimestamp, _tmpPostData, _tmpIsArchived)
                _result.add(_item)
            }
            return _result
        } finally {
            // This runs after the return or after a throw, so the cursor never outlives this call.
            _cursor.close()
            query.release()
        }
    }

    init {
        this.query = query
    }
}
