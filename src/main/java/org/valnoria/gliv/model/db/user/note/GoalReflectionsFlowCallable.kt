/*
 * Runs a prepared Room query and wraps each row into a NotePlus: a Note built from the usual
 * sixteen columns plus an isNew flag read from a seventeenth column. The per-row mapping matches
 * the plain note readers, with id, creationDate and lastModified required and the rest nullable.
 * After each run only the cursor is closed. The statement stays with the instance, so call() can
 * run the query again and get a fresh list each time. The statement is freed only when the object
 * is finalized.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Keeps the statement for its whole lifetime, unlike the single-use readers, because call() may
 * run more than once.
 */
class GoalReflectionsFlowCallable(private val noteDao: NoteDao_Impl,
      private val statement: RoomSQLiteQuery) : Callable<Any> {
  /**
   * Returns Any holding an ArrayList<NotePlus>, so the caller must cast. Each invocation opens a
   * new cursor and builds a new list.
   */
  override fun call(): Any {
    // No cancellation signal and no up-front copy of the cursor. A failure here happens before the
    // try block, so there is no cursor to close.
    val _cursor: Cursor = query(noteDao.__db, statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor,
          "id")
      val _cursorIndexOfCreationDate: Int =
          getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int =
          getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int =
          getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int =
          getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int =
          getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int =
          getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int =
          getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int =
          getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int =
          getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int =
          getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int =
          getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int =
          getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int =
          getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int =
          getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int =
          getColumnIndexOrThrow(_cursor, "trashed")
      // isNew sits beside the note columns in the same result row. A query lacking it throws here,
      // even if all sixteen note columns are present.
      val _cursorIndexOfIsNew: Int =
          getColumnIndexOrThrow(_cursor, "isNew")
      // Starts at the cursor's row count. No matching rows still yield an empty list, never null.
      val _result: ArrayList<NotePlus> = ArrayList<NotePlus>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: NotePlus
        val _tmpIsNew: Boolean
        val _tmp_14: Int
        // isNew is read before the note fields, which is harmless: every get uses a fixed index on
        // the current row. It has no null check, and any nonzero value counts as new.
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNew)
        _tmpIsNew = _tmp_14 != 0
        val _tmpNote: Note
        val _tmpId: Uuid
        val _tmp: String?
        _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfId)
        }
        // A null or unconvertible id throws. The finally block still closes the cursor, and the
        // statement stays usable for a later call.
        _tmpId = ConvertUuid.toUuid(_tmp)
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: LocalDateTime
        val _tmp_1: String?
        _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfCreationDate)
        }
        _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_1)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpLastModified: LocalDateTime
        val _tmp_2: String?
        _tmp_2 = if (_cursor.isNull(_cursorIndexOfLastModified)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfLastModified)
        }
        _tmpLastModified = ConvertDateTime.toLocalDateTime(_tmp_2)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpCompleted: LocalDateTime?
        val _tmp_3: String?
        _tmp_3 = if (_cursor.isNull(_cursorIndexOfCompleted)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfCompleted)
        }
        _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmpShared: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        _tmpShared = _tmp_4 != 0
        val _tmpTagId: Uuid?
        val _tmp_5: String?
        _tmp_5 = if (_cursor.isNull(_cursorIndexOfTagId)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfTagId)
        }
        _tmpTagId = ConvertUuid.toUuid(_tmp_5)
        val _tmpType: NoteType?
        val _tmp_6: String?
        _tmp_6 = if (_cursor.isNull(_cursorIndexOfType)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfType)
        }
        _tmpType = toNoteType(_tmp_6)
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
        val _tmpTargetDate: LocalDate?
        val _tmp_7: String?
        _tmp_7 = if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfTargetDate)
        }
        _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
        val _tmpSpiritual: Boolean?
        val _tmp_8: Int?
        _tmp_8 = if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfSpiritual)
        }
        // NULL stays null instead of becoming false, so a missing value can be told apart from an
        // explicit 0.
        _tmpSpiritual = if (_tmp_8 == null) null else _tmp_8 != 0
        val _tmpSocial: Boolean?
        val _tmp_9: Int?
        _tmp_9 = if (_cursor.isNull(_cursorIndexOfSocial)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfSocial)
        }
        _tmpSocial = if (_tmp_9 == null) null else _tmp_9 != 0
        val _tmpIntellectual: Boolean?
        val _tmp_10: Int?
        _tmp_10 = if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfIntellectual)
        }
        _tmpIntellectual = if (_tmp_10 == null) null else _tmp_10 != 0
        val _tmpPhysical: Boolean?
        val _tmp_11: Int?
        _tmp_11 = if (_cursor.isNull(_cursorIndexOfPhysical)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfPhysical)
        }
        _tmpPhysical = if (_tmp_11 == null) null else _tmp_11 != 0
        val _tmpIsAllDay: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        _tmpIsAllDay = _tmp_12 != 0
        val _tmpTrashed: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        _tmpTrashed = _tmp_13 != 0
        // Positional arguments must follow Note's constructor order. The Note is built in full
        // before it is wrapped.
        _tmpNote = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
        // The wrapper pairs the row's Note with its isNew flag. For example, a row with isNew = 1
        // gives NotePlus(note, true).
        _item = NotePlus(_tmpNote, _tmpIsNew)
        _result.add(_item)
      }
      // Returning from inside try still runs the finally block before the list reaches the caller.
      return _result
    } finally {
      // Only the cursor is closed here. Releasing the statement as well would break the next call
      // on this instance.
      _cursor.close()
    }
  }

  // The statement is kept for repeated calls and released only when this callable is collected.
  protected fun finalize() {
    statement.release()
  }
}
