/*
 * Runs a prepared note query once against the DAO's database and turns each result row into a
 * Note. call opens a cursor on dao.__db and looks up all sixteen column positions by name once. It
 * then walks the rows, converting text columns through ConvertUuid and ConvertDateTime and integer
 * columns into booleans. The finally block closes the cursor and releases the statement at the end
 * of every call, whether mapping succeeds or throws.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Reads every row of the tag query into a list of [Note]s, releasing the query when done.
 */
@Suppress("unchecked_cast")
class FindByTagCallable(
    private val dao: NoteDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<Any?> {
  /**
   * Returns a MutableList<Note> typed as Any?, so callers must cast. A query with no rows gives an
   * empty list, not null. Any exception from column lookup or conversion escapes only after the
   * finally block has cleaned up.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(dao.__db, statement, false, null)
    try {
      // Positions are resolved once, before the loop. getColumnIndexOrThrow throws if the query's
      // select list lacks any of these names, so a column renamed in the query must be renamed
      // here too.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      // Presized to the cursor's row count, so adding each row never has to grow the list.
      val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {
        val _item: Note
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        // id is required. If the column is NULL or the conversion yields null, the whole call
        // fails with IllegalStateException and no partial list is returned.
        val _tmpId: Uuid? = ConvertUuid.toUuid(_tmp)
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        // creationDate, and lastModified below, follow the same required rule as id.
        val _tmpCreationDate: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_1)
        if (_tmpCreationDate == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModified: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_2)
        if (_tmpLastModified == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // completed may stay null; unlike the two timestamps above, no check follows.
        val _tmpCompleted: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        val _tmpShared: Boolean
        // Stored as an integer flag read without a null check: any nonzero value maps to true, so
        // 1 and 2 both give true and 0 gives false.
        _tmpShared = _tmp_4 != 0
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        val _tmpTagId: Uuid? = ConvertUuid.toUuid(_tmp_5)
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // The type text goes to toNoteType as it is, null included, and the result is held as a
        // non-null NoteType.
        val _tmpType: NoteType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        val _tmpTargetDate: LocalDate? =
            ConvertDateTime.toLocalDate(_tmp_7)
        // The four category flags keep three states: SQL NULL stays null, 0 becomes false, and a
        // value such as 1 becomes true.
        val _tmp_8: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        val _tmpSpiritual: kotlin.Boolean?
        _tmpSpiritual = if (_tmp_8 == null) {
          null
        } else {
          _tmp_8 != 0
        }
        val _tmp_9: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        val _tmpSocial: kotlin.Boolean?
        _tmpSocial = if (_tmp_9 == null) {
          null
        } else {
          _tmp_9 != 0
        }
        val _tmp_10: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        val _tmpIntellectual: kotlin.Boolean?
        _tmpIntellectual = if (_tmp_10 == null) {
          null
        } else {
          _tmp_10 != 0
        }
        val _tmp_11: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        val _tmpPhysical: kotlin.Boolean?
        _tmpPhysical = if (_tmp_11 == null) {
          null
        } else {
          _tmp_11 != 0
        }
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        val _tmpIsAllDay: Boolean
        _tmpIsAllDay = _tmp_12 != 0
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        val _tmpTrashed: Boolean
        _tmpTrashed = _tmp_13 != 0
        // Arguments are positional and must follow the order of Note's parameters. The two
        // LocalDateTime timestamps share a type, as do the four Boolean? flags, so swapping two of
        // them would still compile.
        _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the statement is released, and both run even when a row fails
      // partway through the loop.
      _cursor.close()
      statement.release()
    }
  }
}
