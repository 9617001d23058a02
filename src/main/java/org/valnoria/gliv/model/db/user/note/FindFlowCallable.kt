/*
 * Maps at most one row of a note query into a Note, with a callable that can be run again and
 * again. Each call opens a cursor on dao.__db and resolves the sixteen column positions by name.
 * It then converts only the first row, using the same rules as the list readers: id and both
 * timestamps required, other text columns nullable, integer flags turned into booleans. The cursor
 * is opened and closed within each call, while the statement object is shared across calls until
 * the instance is collected.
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
 * Reads the first row of the query as a [Note], or null when there is none.
 * The query is kept for repeated runs and only released on finalization.
 */
@Suppress("unchecked_cast")
class FindFlowCallable(
    private val dao: NoteDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<Any?> {
  /**
   * Returns a Note or null, typed as Any?. Zero rows yield null, and any rows after the first are
   * ignored.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(dao.__db, statement, false, null)
    try {
      // getColumnIndexOrThrow throws if any of these names is missing from the query's result, so
      // the select list and these names must change together.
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
      val _result: Note?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        // A null id, whether from SQL NULL or from the conversion, aborts the call with
        // IllegalStateException instead of returning null.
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
        // creationDate and lastModified are required in the same way as id; completed below is
        // allowed to be null.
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
        val _tmpCompleted: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        val _tmpShared: Boolean
        // Integer flag read without a null check; any nonzero value, for example 1 or 5, becomes
        // true.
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
        // The raw type text, possibly null, goes straight to toNoteType, whose result is held as a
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
        // These four flags are tri-state: NULL maps to null, 0 to false, and 1 to true.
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
        // Positional arguments must match Note's parameter order. Neighbours of the same type,
        // such as the two LocalDateTime values, would compile even if swapped.
        _result = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Only the cursor is closed here. The statement stays open, with its bound arguments, so the
      // next call can run it again.
      _cursor.close()
    }
  }

  /**
   * The JVM runs this when the instance is garbage collected, at no fixed time; this is the only
   * place the shared statement is released.
   */
  fun finalize() {
    statement.release()
  }
}
