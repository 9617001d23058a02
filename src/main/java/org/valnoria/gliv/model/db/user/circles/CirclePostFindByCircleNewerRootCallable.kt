/*
 * Runs a prepared Room query and maps every result row into a list of CirclePost. Column positions
 * are looked up once by name, then each row's text ids and timestamp pass through the DAO's shared
 * converters. The postId, circleId and timestamp must come out non-null, while threadId may stay
 * null. The cursor is closed and the query released when the call ends, so the query object cannot
 * be reused afterwards.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class CirclePostFindByCircleNewerRootCallable(
    private val impl: CirclePostDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<ArrayList<CirclePost>> {
    public override fun call(): ArrayList<CirclePost> {
        val _cursor = query(impl.__db, query, false, null)
        try {
            // Throws if the result set lacks any of these six columns, so the SELECT behind the
            // query must return all of them.
            val _cursorIndexOfPostId = getColumnIndexOrThrow(_cursor, "postId")
            val _cursorIndexOfCircleId = getColumnIndexOrThrow(_cursor, "circleId")
            val _cursorIndexOfThreadId = getColumnIndexOrThrow(_cursor, "threadId")
            val _cursorIndexOfTimestamp = getColumnIndexOrThrow(_cursor, "timestamp")
            val _cursorIndexOfPostData = getColumnIndexOrThrow(_cursor, "postData")
            val _cursorIndexOfArchived = getColumnIndexOrThrow(_cursor, "archived")
            // Presized to the row count; an empty result yields an empty list, not null.
            val _result = ArrayList<CirclePost>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpPostId: Uuid
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfPostId)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPostId)
                }
                // A NULL column, or a converter result of null, aborts the whole call with
                // IllegalStateException and discards the rows already read.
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
                // No elvis here: a post without a thread keeps threadId as null.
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
                // Any nonzero stored value counts as archived, so 1 and 2 both give true.
                _tmpArchived = _tmp_4 != 0
                _result.add(CirclePost(_tmpPostId, _tmpCircleId, _tmpThreadId,
                    _tmpTimestamp,
                    _tmpPostData,
                    _tmpArchived))
            }
            return _result
        } finally {
            // Runs on success and failure alike, freeing the cursor before the query goes back to
            // Room's pool.
            _cursor.close()
            query.release()
        }
    }
}
