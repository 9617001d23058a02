/*
 * Runs a query once and reads one timestamp from the first column of its first row, converting the
 * stored text through ConvertDateTime. The cursor and statement are both freed in finally after
 * each call.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.db.util.ConvertDateTime

/**
 * Reads the first column of the first row as a [LocalDateTime], or null when there is no row.
 */
@Suppress("unchecked_cast")
class FindLastModifiedCallable(
    private val dao: NoteDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<Any?> {
  override fun call(): Any? {
    val _cursor: Cursor = query(dao.__db, statement, false, null)
    try {
      val _result: LocalDateTime?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(0)
        }
        _result = ConvertDateTime.toLocalDateTime(_tmp)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
