/*
 * Runs the stored note query against the __db of the NoteDao_Impl and turns every result row into
 * a NotePlus, which pairs a Note with an isNew flag. call() opens one cursor and resolves all
 * seventeen column indexes by name before reading. It then walks the rows in order, converting
 * text columns to Uuid and date types through ConvertUuid and ConvertDateTime, and integer columns
 * to Booleans. A row whose id, creationDate or lastModified converts to null stops the whole call
 * with an error, and the finally block closes the cursor on that path as on a normal return.
 * call() never releases the query itself; release happens only in finalize.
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

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AllThoughtsFlowCallable(
  private val _productionImplementation: NoteDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<NotePlus>> {
  /**
   * Builds a fresh list on each call, in cursor order; a query with no rows gives an empty list,
   * not null.
   */
  public override fun call(): List<NotePlus> {
      // Runs with no cancellation signal; the cursor opened here belongs to this call alone and is
      // closed only by the finally block below.
      val _cursor: Cursor = query(_productionImplementation.__db, _statement, false, null)
      try {
        // Every index is looked up once before the loop so each row reads by position; a column
        // missing from the query makes getColumnIndexOrThrow throw before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
            "creationDate")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
            "lastModified")
        val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
        val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
        val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
        val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
        val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
        val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
        val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
            "intellectual")
        val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
        val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
        val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
        val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
        // getCount() only presizes the list: 12 rows give a capacity of 12, and 0 rows give an
        // empty list that is still returned.
        val _result: MutableList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
        // moveToNext starts before the first row, so the first call lands on row one, and an empty
        // cursor skips the loop entirely.
        while (_cursor.moveToNext()) {
          val _tmpIsNew: Boolean
          val _tmp: Int
          // isNew is read first but used only at the end, where it wraps the finished Note; it has
          // no NULL check, so the column is taken as always set, and any nonzero value such as 1
          // or 5 gives true while only 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsNew)
          _tmpIsNew = _tmp != 0
          val _tmpNote: Note
          val _tmpId: Uuid
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfId)
          }
          val _tmpId_1: Uuid? = ConvertUuid.toUuid(_tmp_1)
          // The id is required: a null conversion means no Note can be built, so error() throws
          // IllegalStateException, which ends the call and discards the rows already collected.
          if (_tmpId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpId = _tmpId_1
          }
          val _tmpCreationDate: LocalDateTime
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreationDate)
          }
          val _tmpCreationDate_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
          // creationDate here and lastModified below follow the same required rule as the id.
          if (_tmpCreationDate_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpCreationDate_1
          }
          val _tmpLastModified: LocalDateTime
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
          }
          val _tmpLastModified_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_3)
          if (_tmpLastModified_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastModified = _tmpLastModified_1
          }
          // completed is optional: a NULL column or a null conversion leaves it null instead of
          // failing the row.
          val _tmpCompleted: LocalDateTime?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCompleted)
          }
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_4)
          val _tmpShared: Boolean
          val _tmp_5: Int
          // shared uses the same nonzero-is-true rule as isNew and likewise skips the NULL check.
          _tmp_5 = _cursor.getInt(_cursorIndexOfShared)
          _tmpShared = _tmp_5 != 0
          // tagId may stay null, so a note without a tag is still returned.
          val _tmpTagId: Uuid?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfTagId)
          }
          _tmpTagId = ConvertUuid.toUuid(_tmp_6)
          val _tmpType: NoteType
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfType)
          }
          // The type string is passed through even when NULL; what a NULL type becomes is left to
          // toNoteType.
          _tmpType = toNoteType(_tmp_7)
          // title and text pass through as raw strings, null included, with no conversion.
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
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfTargetDate)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfTargetDate)
          }
          // targetDate goes through toLocalDate rather than toLocalDateTime, so it carries a day
          // without a time, and a null result is allowed.
          _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_8)
          val _tmpSpiritual: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfSpiritual)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfSpiritual)
          }
          // The four area flags are three-state: a NULL column stays null, 0 gives false and any
          // other integer gives true, so NULL, 0 and 3 give null, false and true.
          _tmpSpiritual = _tmp_9?.let { it ->
            val _tmp_10: Boolean
            _tmp_10 = it != 0
            _tmp_10
          }
          val _tmpSocial: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfSocial)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_11?.let { it ->
            val _tmp_12: Boolean
            _tmp_12 = it != 0
            _tmp_12
          }
          val _tmpIntellectual: Boolean?
          val _tmp_13: Int?
          if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_13?.let { it ->
            val _tmp_14: Boolean
            _tmp_14 = it != 0
            _tmp_14
          }
          val _tmpPhysical: Boolean?
          val _tmp_15: Int?
          if (_cursor.isNull(_cursorIndexOfPhysical)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_15?.let { it ->
            val _tmp_16: Boolean
            _tmp_16 = it != 0
            _tmp_16
          }
          // isAllDay and trashed are read like shared: no NULL check, and nonzero means true.
          val _tmpIsAllDay: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_17 != 0
          val _tmpTrashed: Boolean
          val _tmp_18: Int
          _tmp_18 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_18 != 0
          // The arguments are positional and several share a type, so this order must match Note's
          // constructor exactly; swapping _tmpSocial and _tmpSpiritual, for example, would still
          // compile but would store the flags in the wrong fields.
          _tmpNote = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          // Each row adds exactly one NotePlus, so the result size equals the row count.
          _result.add(NotePlus(_tmpNote,_tmpIsNew))
        }
        return _result
      } finally {
        // This runs after the return above and also after any throw from an index lookup or a
        // required-field check.
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    _statement.release()
  }
}
