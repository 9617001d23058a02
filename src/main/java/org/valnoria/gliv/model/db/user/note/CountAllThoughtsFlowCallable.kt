/*
 * Runs a count query through the DAO's __db and returns the integer in the first column of the
 * first row, or 0 when the query yields no rows; a single row holding 7 gives 7.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CountAllThoughtsFlowCallable(
  private val _productionImplementation: NoteDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<Int> {
  public override fun call(): Int {
      val _cursor: Cursor = query(_productionImplementation.__db, _statement, false, null)
      try {
        val _result: Int
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          // The value is read by position 0, so the count must be the query's first column.
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    _statement.release()
  }
}
