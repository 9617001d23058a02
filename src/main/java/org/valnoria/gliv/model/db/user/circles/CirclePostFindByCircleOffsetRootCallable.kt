/*
 * Runs a prepared Room query and turns at most its first row into a CirclePost, or returns null
 * when the query matches nothing. Column indexes are resolved by name, then the row's ids and
 * timestamp are decoded through the DAO's Uuid and date-time converters. A null postId, circleId
 * or timestamp ends the call with an error, whereas threadId may be null. The cursor is closed and
 * the query released in a finally block, so each query object serves a single call.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class CirclePostFindByCircleOffsetRootCallable(
    private val impl: CirclePostDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<CirclePost?> {
    public override fun call(): CirclePost? {
        val _cursor = query(impl.__db, query, false, null)
        try {
            // Looked up before moving the cursor, so a missing column throws even when the result
            // is empty.
            val _cursorIndexOfPostId = getColumnIndexOrThrow(_cursor, "postId")
            val _cursorIndexOfCircleId = getColumnIndexOrThrow(_cursor, "circleId")
            val _cursorIndexOfThreadId = getColumnIndexOrThrow(_cursor, "threadId")
            val _cursorIndexOfTimestamp = getColumnIndexOrThrow(_cursor, "timestamp")
            val _cursorIndexOfPostData = getColumnIndexOrThrow(_cursor, "postData")
            val _cursorIndexOfArchived = getColumnIndexOrThrow(_cursor, "archived")
            val _result: CirclePost?
            if (_cursor.moveToFirst()) {
                val _tmpPostId: Uuid
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfPostId)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPostId)
                }
                // A NULL column or a null converter result throws IllegalStateException instead of
                // returning a partial post.
                _tmpPostId = impl.__convertUuid.toUuid(_tmp)
                    ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                val _tmpCircleId: Uuid
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfCircleId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
                }
                _tmpCircleId = impl.__convertUuid.toUuid(_tmp_1)
                    ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                val _tmpThreadId: Uuid?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
                }
                // No error check: a NULL threadId is a valid value and passes through as null.
                _tmpThreadId = impl.__convertUuid.toUuid(_tmp_2)
                val _tmpTimestamp: com.google.firebase.Timestamp
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
                }
                _tmpTimestamp = impl.__convertDateTime.toTimestamp(_tmp_3)
                    ?: error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
                val _tmpPostData: String
                _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
                val _tmpArchived: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
                // Nonzero means archived, so a stored 1 becomes true and 0 becomes false.
                _tmpArchived = _tmp_4 != 0
                _result = CirclePost(_tmpPostId, _tmpCircleId, _tmpThreadId,
                    _tmpTimestamp,
                    _tmpPostData,
                    _tmpArchived)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Also runs on the empty path and when mapping throws, closing the cursor before
            // releasing the query.
            _cursor.close()
            query.release()
        }
    }
}
