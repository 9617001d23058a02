/*
 * Turns the rows of a note query into a list of NotePlus values, each a Note built from sixteen
 * columns plus the row's isNew flag. call() runs _statement on the database held by _dao and looks
 * up every column index once. It then walks the cursor, converting text columns through
 * ConvertUuid, ConvertDateTime and toNoteType and integer columns into booleans. A row whose id,
 * creationDate or lastModified converts to null aborts the whole call with IllegalStateException,
 * so no partial list is returned. The cursor is closed on each call, while _statement stays bound
 * so call() can be run again.
 */
package org.valnoria.gliv.model.db.user.note

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Holds the DAO whose database is queried and the prepared query; both are kept for the instance's
 * lifetime so repeated call() invocations reuse them.
 */
class NoteDao_ImplGoalStepsFlow1(
  private val _dao: NoteDao_Impl,
  private val _statement: RoomSQLiteQuery
) : Callable<List<NotePlus>> {
  public override fun call(): List<NotePlus> {
    val _cursor: Cursor = query(_dao.__db, _statement, false, null)
    try {
      // Indices are resolved once before the loop, so a result set lacking any of these seventeen
      // columns throws before any row is read; isNew is not a Note field and only feeds NotePlus.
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
      val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
      // Capacity is presized to the row count so adding every row never grows the list.
      val _result: MutableList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmpIsNew: Boolean
        // Any nonzero value counts as true, e.g. 1 or 2 give true and 0 gives false; unlike the
        // four category flags below, no NULL check is made.
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0
        val _tmpNote: Note
        val _tmpId: Uuid
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpIdConverted: Uuid? = ConvertUuid.toUuid(_tmp)
        // id is required: if the converter returns null, the exception ends the loop and the
        // finally block still closes the cursor.
        if (_tmpIdConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        } else {
          _tmpId = _tmpIdConverted
        }
        val _tmpCreationDate: LocalDateTime
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDateConverted: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
        if (_tmpCreationDateConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        } else {
          _tmpCreationDate = _tmpCreationDateConverted
        }
        val _tmpLastModified: LocalDateTime
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModifiedConverted: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
        if (_tmpLastModifiedConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        } else {
          _tmpLastModified = _tmpLastModifiedConverted
        }
        val _tmpCompleted: LocalDateTime?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // completed is optional, so whatever the converter returns, null included, goes into Note
        // unchecked.
        _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmpShared: Boolean
        val _tmp_4: Int
        // shared, isAllDay and trashed are plain Int reads turned into Boolean by != 0.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        _tmpShared = _tmp_4 != 0
        val _tmpTagId: Uuid?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        _tmpTagId = ConvertUuid.toUuid(_tmp_5)
        val _tmpType: NoteType
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // toNoteType is called even when the column was NULL, so how a missing type is handled
        // depends entirely on it.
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
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
        val _tmpSpiritual: Boolean?
        val _tmp_8: Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        // The four category flags are three-state: NULL stays null, 0 becomes false and any other
        // value, say 3, becomes true.
        _tmpSpiritual = _tmp_8?.let { it != 0 }
        val _tmpSocial: Boolean?
        val _tmp_9: Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        _tmpSocial = _tmp_9?.let { it != 0 }
        val _tmpIntellectual: Boolean?
        val _tmp_10: Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        _tmpIntellectual = _tmp_10?.let { it != 0 }
        val _tmpPhysical: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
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
        // Arguments are positional, so their order must follow the Note constructor; swapping two
        // same-typed ones such as the LocalDateTime pair would compile and mix up fields.
        _tmpNote = Note(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpCompleted, _tmpShared,
            _tmpTagId, _tmpType, _tmpTitle, _tmpText, _tmpTargetDate, _tmpSpiritual, _tmpSocial,
            _tmpIntellectual, _tmpPhysical, _tmpIsAllDay, _tmpTrashed)
        val _item: NotePlus = NotePlus(_tmpNote, _tmpIsNew)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed whether the loop finishes or throws, so a failed row does not leak
      // it.
      _cursor.close()
    }
  }

  // The query is reused on every emission, so it is only released when this callable is collected.
  fun finalize() {
    _statement.release()
  }
}
