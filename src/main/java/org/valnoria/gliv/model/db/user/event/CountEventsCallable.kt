/*
 * Runs a prepared query on the DAO's database and returns the first column of the first row as an
 * Int, or 0 when the cursor has no rows.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.util.query
import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import java.util.concurrent.Callable

internal class CountEventsCallable(
  private val impl: EventDao_Impl,
  private val statement: RoomSQLiteQuery,
) : Callable<Int?> {
  public override fun call(): Int? {
    val _cursor: Cursor = query(impl.__db, statement, false, null)
    try {
      val _result: Int?
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      // The query is released even when reading fails, so each instance serves exactly one call.
      statement.release()
    }
  }
}
