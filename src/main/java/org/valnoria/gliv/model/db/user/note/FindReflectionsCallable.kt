/*
 * Runs a prepared Room query once against the note DAO's database and turns each result row into a
 * Note, returning them in cursor order. call() resolves the positions of the sixteen expected
 * columns by name, then walks the cursor row by row. Text columns go through ConvertUuid,
 * ConvertDateTime and toNoteType, and integer columns become Booleans. The cursor is closed and
 * the statement released in a finally block, so both are freed whether the read succeeds or
 * throws, and each instance serves a single call.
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
 * Uses the DAO only for its database handle. It takes ownership of the caller's prepared
 * statement, which call() releases at the end.
 */
class FindReflectionsCallable(
  private val noteDao: NoteDao_Impl,
  private val statement: RoomSQLiteQuery
) :
  Callable<Any> {
  /**
   * The declared type is Any, so callers must cast. The value is always an ArrayList<Note>, which
   * is empty rather than null when the query matches no rows.
   */
  override fun call(): Any {
    val result = run {
      // The false flag tells Room not to copy the cursor's rows first, and the null passes no
      // cancellation signal, so this read cannot be cancelled midway.
      val _cursor: Cursor = query(noteDao.__db, statement, false, null)
      try {
        // The positions are found by name once, before the loop, so the query may list its columns
        // in any order. If any of the sixteen names is missing, this throws before a row is read,
        // and the finally block still cleans up.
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
        // The row count only sizes the list up front. With zero rows, the loop below never runs
        // and the empty list is returned.
        val _result: ArrayList<Note> = ArrayList<Note>(_cursor.count)
        // A new cursor sits before its first row, so the first moveToNext lands on row one. It
        // returns false after the last row.
        while (_cursor.moveToNext()) {
          val _item: Note
          val _tmpId: Uuid
          val _tmp: String?
          _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfId)
          }
          // id is required: if the converter yields null, this throws and the whole call fails.
          // Rows already read are discarded, not returned partially.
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
          // completed is optional, so a NULL column or a null conversion simply leaves the Note's
          // completion time null.
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
          val _tmpShared: Boolean
          val _tmp_4: Int
          // shared has no null check and is read straight as an int. Any nonzero value counts as
          // true, so 1 or 2 gives true and 0 gives false.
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
          // The type is nullable, so whatever toNoteType returns for the text, null included, goes
          // into the Note unchecked.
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
          // This keeps three states: NULL stays null, 0 becomes false and any other number becomes
          // true. The same mapping follows for social, intellectual and physical.
          _tmpSpiritual = _tmp_8?.let { it != 0 }
          val _tmpSocial: Boolean?
          val _tmp_9: Int?
          _tmp_9 = if (_cursor.isNull(_cursorIndexOfSocial)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_9?.let { it != 0 }
          val _tmpIntellectual: Boolean?
          val _tmp_10: Int?
          _tmp_10 = if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_10?.let { it != 0 }
          val _tmpPhysical: Boolean?
          val _tmp_11: Int?
          _tmp_11 = if (_cursor.isNull(_cursorIndexOfPhysical)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_11?.let { it != 0 }
          val _tmpIsAllDay: Boolean
          val _tmp_12: Int
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_12 != 0
          val _tmpTrashed: Boolean
          val _tmp_13: Int
          _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_13 != 0
          // The arguments are positional. creationDate and lastModified share a type, so swapping
          // them in Note's constructor would still compile and would silently exchange the two
          // times here.
          _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        // This runs on success and on every exception above, so the cursor never stays open.
        _cursor.close()
        // After this the statement must not be run again, so calling call() a second time on the
        // same instance is not supported.
        statement.release()
      }
    }
    return result
  }
}
