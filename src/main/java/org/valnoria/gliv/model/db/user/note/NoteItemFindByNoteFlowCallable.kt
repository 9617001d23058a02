/*
 * Runs the DAO's prepared note item query and maps every row of the result to a NoteItem,
 * returning them as a list. The class holds one NoteItemDao_Impl, which supplies the database, and
 * one RoomSQLiteQuery. call() opens a cursor and looks up each column index once by name. It then
 * walks the rows, converting text columns through ConvertUuid, ConvertDateTime and the to*
 * helpers, and integer columns to booleans. call() never releases the statement, so it can run the
 * same query again; the statement is freed only when the object is finalized.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * __dao is used only for its database handle, __dao.__db. _statement is the bound query, which
 * this object keeps until finalize releases it.
 */
internal class NoteItemFindByNoteFlowCallable(
  private val __dao: NoteItemDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<Any?> {
  /**
   * Returns a MutableList<NoteItem> typed as Any? to satisfy Callable<Any?>, so callers must cast
   * it. A query with no rows gives an empty list, not null. A NULL or unconvertible id, noteId or
   * creationDate in any row throws IllegalStateException, and the rows already read are discarded.
   */
  public override fun call(): Any? {
    // The cursor opened here belongs to this method and must be closed in the finally block,
    // whether mapping succeeds or throws.
    val _cursor: Cursor = query(__dao.__db, _statement, false, null)
    try {
      // The indexes are resolved once, before the loop, so each row is read by position. If any of
      // these 21 columns is missing from the result set, the call fails here, before any row is
      // mapped.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
      val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
      val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
      val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
      val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
      val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
      val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
      val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
      val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
      val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor, "circlePostIds")
      val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
      // The list is sized to the cursor's row count, so adding every row never grows the backing
      // array.
      val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
      // moveToNext starts from before the first row, so each row, the first included, is visited
      // once. With zero rows the loop body never runs.
      while (_cursor.moveToNext()) {
        val _item: NoteItem
        val _tmpId: Uuid
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmp_1: Uuid? = ConvertUuid.toUuid(_tmp)
        if (_tmp_1 == null) {
          // id is required, so error() throws IllegalStateException and ends call() for the whole
          // query. The finally block still closes the cursor.
          error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpNoteId: Uuid
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNoteId)
        }
        val _tmp_3: Uuid? = ConvertUuid.toUuid(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        } else {
          _tmpNoteId = _tmp_3
        }
        val _tmpCreationDate: LocalDateTime
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmp_5: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_4)
        if (_tmp_5 == null) {
          // creationDate is required in the same way as id and noteId. It is parsed from its
          // stored text by ConvertDateTime.
          error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        } else {
          _tmpCreationDate = _tmp_5
        }
        val _tmpType: NoteItem.Type?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // type, pattern, frequency, endType and refType are not checked the way the three required
        // columns are. A null from the converter is kept as null rather than rejected.
        _tmpType = toItemType(_tmp_6)
        val _tmpRenditions: String?
        if (_cursor.isNull(_cursorIndexOfRenditions)) {
          _tmpRenditions = null
        } else {
          _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpSpiritual: Boolean?
        val _tmp_7: Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        // The flag is stored as an integer: any nonzero value is true (2 gives true, 0 gives
        // false) and NULL stays null. This gives each of the four flags three states.
        _tmpSpiritual = _tmp_7?.let { it != 0 }
        val _tmpSocial: Boolean?
        val _tmp_8: Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSocial)
        }
        _tmpSocial = _tmp_8?.let { it != 0 }
        val _tmpIntellectual: Boolean?
        val _tmp_9: Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        _tmpIntellectual = _tmp_9?.let { it != 0 }
        val _tmpPhysical: Boolean?
        val _tmp_10: Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        _tmpPhysical = _tmp_10?.let { it != 0 }
        val _tmpReminderTime: LocalTime?
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfReminderTime)
        }
        // The optional reminder time and the start and end dates go through ConvertDateTime and
        // may end up null.
        _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_11)
        val _tmpStartDate: LocalDate?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfStartDate)
        }
        _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_12)
        val _tmpPattern: Pattern?
        val _tmp_13: String?
        if (_cursor.isNull(_cursorIndexOfPattern)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfPattern)
        }
        _tmpPattern = toPattern(_tmp_13)
        val _tmpFrequency: Frequency?
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfFrequency)
        }
        _tmpFrequency = toFrequency(_tmp_14)
        val _tmpEndType: EndType?
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfEndType)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfEndType)
        }
        _tmpEndType = toEndType(_tmp_15)
        val _tmpEndDate: LocalDate?
        val _tmp_16: String?
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfEndDate)
        }
        _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_16)
        val _tmpInstances: Int?
        if (_cursor.isNull(_cursorIndexOfInstances)) {
          _tmpInstances = null
        } else {
          _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
        }
        val _tmpReference: String?
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference)
        }
        val _tmpRefType: NoteItem.RefType?
        val _tmp_17: String?
        if (_cursor.isNull(_cursorIndexOfRefType)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfRefType)
        }
        _tmpRefType = toRefType(_tmp_17)
        val _tmpCirclePostIds: String?
        if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
          _tmpCirclePostIds = null
        } else {
          _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
        }
        val _tmpIsNew: Boolean
        val _tmp_18: Int
        // isNew is read with no isNull check, so the column is treated as non-null; a nonzero
        // value maps to true.
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsNew)
        _tmpIsNew = _tmp_18 != 0
        // The arguments are positional, so their order must match the NoteItem constructor. Adding
        // or reordering a column needs matching edits here, in the index lookups and in the read
        // blocks.
        _item = NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds,_tmpIsNew)
        _result.add(_item)
      }
      return _result
    } finally {
      // This runs on a normal return and on the error() throws, so a failed required column does
      // not leak the cursor.
      _cursor.close()
    }
  }

  /**
   * The statement is handed back through release() only at finalization, because call() leaves it
   * bound for later runs.
   */
  public fun finalize() {
    _statement.release()
  }
}
