/*
 * Runs a query and maps each row, in cursor order, to a TagCount of tag id and count. Columns are
 * read by position, so the query must select the tag id first and the count second. A NULL tag id
 * is still handed to ConvertUuid, and whatever it returns, null included, is kept.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteDao.TagCount
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CountTagsFlowCallable(
  private val _productionImplementation: NoteDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<TagCount>> {
  public override fun call(): List<TagCount> {
      val _cursor: Cursor = query(_productionImplementation.__db, _statement, false, null)
      try {
        val _result: MutableList<TagCount> = ArrayList<TagCount>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TagCount
          val _tmpTagId: Uuid?
          val _tmp: String?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(0)
          }
          _tmpTagId = ConvertUuid.toUuid(_tmp)
          val _tmpCount: Int
          // The count is read with no NULL check, so the second column is taken as always set.
          _tmpCount = _cursor.getInt(1)
          _item = TagCount(_tmpTagId,_tmpCount)
          _result.add(_item)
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
