/*
 * Runs the stored step query and turns each row into a StepPlus: a Note built from sixteen note
 * columns, plus the id, title and four area flags carried in the goal columns of the same row.
 * call() resolves all twenty-two column indexes by name before reading, then converts each field
 * through ConvertUuid, ConvertDateTime or an integer-to-Boolean check. The note's id, creationDate
 * and lastModified and the goalId are required, and a null conversion of any of them throws and
 * ends the call, while optional fields stay null. The finally block closes the cursor on every
 * exit, and finalize alone releases the query.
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
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("ClassName", "RedundantVisibilityModifier")
public class FindAllStepsFlowCallable(
  private val _productionImplementation: NoteDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<StepPlus>> {
  /**
   * Returns a fresh list in cursor order on each call; zero rows give an empty list, not null.
   */
  public override fun call(): List<StepPlus> {
      // The cursor belongs to this call alone and nothing else closes it, so every exit must pass
      // through the finally block below.
      val _cursor: Cursor = query(_productionImplementation.__db, _statement, false, null)
      try {
        // All lookups happen before the first row, so a column missing from the query throws at
        // once, before any StepPlus is built; the six goal columns must be present as well as the
        // note columns.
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
        val _cursorIndexOfGoalId: Int = getColumnIndexOrThrow(_cursor, "goalId")
        val _cursorIndexOfGoalTitle: Int = getColumnIndexOrThrow(_cursor, "goalTitle")
        val _cursorIndexOfGoalSpiritual: Int = getColumnIndexOrThrow(_cursor,
            "goalSpiritual")
        val _cursorIndexOfGoalSocial: Int = getColumnIndexOrThrow(_cursor, "goalSocial")
        val _cursorIndexOfGoalPhysical: Int = getColumnIndexOrThrow(_cursor,
            "goalPhysical")
        val _cursorIndexOfGoalIntellectual: Int = getColumnIndexOrThrow(_cursor,
            "goalIntellectual")
        // getCount() only presizes the list: 4 rows give a capacity of 4.
        val _result: MutableList<StepPlus> = ArrayList<StepPlus>(_cursor.getCount())
        // moveToNext starts before the first row, so the first call lands on row one, and an empty
        // cursor skips the loop.
        while (_cursor.moveToNext()) {
          val _item: StepPlus
          // The step has the same Note shape that the note query in AllThoughtsFlowCallable
          // builds, and here it becomes the first StepPlus argument.
          val _tmpStep: Note
          val _tmpId: Uuid
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfId)
          }
          val _tmpId_1: Uuid? = ConvertUuid.toUuid(_tmp)
          // A null id means no Note can be built, so error() throws IllegalStateException,
          // dropping the rows read so far and ending the call.
          if (_tmpId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpId = _tmpId_1
          }
          val _tmpCreationDate: LocalDateTime
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
          }
          val _tmpCreationDate_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
          // The same required rule as the id: a null creation time aborts the whole call.
          if (_tmpCreationDate_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpCreationDate_1
          }
          val _tmpLastModified: LocalDateTime
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
          }
          val _tmpLastModified_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
          // lastModified is required too and fails the call the same way.
          if (_tmpLastModified_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastModified = _tmpLastModified_1
          }
          // completed is optional and stays null for a NULL column or a null conversion.
          val _tmpCompleted: LocalDateTime?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
          }
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
          val _tmpShared: Boolean
          val _tmp_4: Int
          // shared has no NULL check, so the column is treated as always set; any nonzero value,
          // such as 1 or 2, gives true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
          _tmpShared = _tmp_4 != 0
          // tagId may be null, so steps without a tag are kept.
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
          // A NULL type is still passed on, and its handling is left to toNoteType.
          _tmpType = toNoteType(_tmp_6)
          // title and text pass through unchanged, null included.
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
          // targetDate converts with toLocalDate, so it holds a day without a time, and null is
          // allowed.
          _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
          val _tmpSpiritual: Boolean?
          val _tmp_8: Int?
          if (_cursor.isNull(_cursorIndexOfSpiritual)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
          }
          // Three-state flag: NULL stays null, 0 gives false and any other integer gives true; the
          // social, intellectual and physical flags below follow the same rule.
          _tmpSpiritual = _tmp_8?.let { it ->
            val _tmp_9: Boolean
            _tmp_9 = it != 0
            _tmp_9
          }
          val _tmpSocial: Boolean?
          val _tmp_10: Int?
          if (_cursor.isNull(_cursorIndexOfSocial)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_10?.let { it ->
            val _tmp_11: Boolean
            _tmp_11 = it != 0
            _tmp_11
          }
          val _tmpIntellectual: Boolean?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_12?.let { it ->
            val _tmp_13: Boolean
            _tmp_13 = it != 0
            _tmp_13
          }
          val _tmpPhysical: Boolean?
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfPhysical)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_14?.let { it ->
            val _tmp_15: Boolean
            _tmp_15 = it != 0
            _tmp_15
          }
          // isAllDay and trashed follow shared: no NULL check, and nonzero is true.
          val _tmpIsAllDay: Boolean
          val _tmp_16: Int
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_16 != 0
          val _tmpTrashed: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_17 != 0
          // The arguments are positional and many share a type, so this order must match Note's
          // constructor; swapping two of the Boolean? flags would compile and silently store them
          // in the wrong fields.
          _tmpStep = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          // The goal columns are read only after the Note is complete; their order among
          // themselves does not matter, but the StepPlus argument order does.
          val _tmpGoalId: Uuid
          val _tmp_18: String?
          if (_cursor.isNull(_cursorIndexOfGoalId)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfGoalId)
          }
          val _tmpGoalId_1: Uuid? = ConvertUuid.toUuid(_tmp_18)
          // goalId is required like the note id, so a row with a NULL goalId fails the whole call
          // rather than being skipped.
          if (_tmpGoalId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpGoalId = _tmpGoalId_1
          }
          val _tmpGoalTitle: String
          // goalTitle is read with no NULL check and no conversion into a non-null String, so the
          // query is expected to always provide it.
          _tmpGoalTitle = _cursor.getString(_cursorIndexOfGoalTitle)
          // The goal flags use the same three-state rule as the step's own flags.
          val _tmpGoalSpiritual: Boolean?
          val _tmp_19: Int?
          if (_cursor.isNull(_cursorIndexOfGoalSpiritual)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfGoalSpiritual)
          }
          _tmpGoalSpiritual = _tmp_19?.let { it ->
            val _tmp_20: Boolean
            _tmp_20 = it != 0
            _tmp_20
          }
          val _tmpGoalSocial: Boolean?
          val _tmp_21: Int?
          if (_cursor.isNull(_cursorIndexOfGoalSocial)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfGoalSocial)
          }
          _tmpGoalSocial = _tmp_21?.let { it ->
            val _tmp_22: Boolean
            _tmp_22 = it != 0
            _tmp_22
          }
          val _tmpGoalPhysical: Boolean?
          val _tmp_23: Int?
          if (_cursor.isNull(_cursorIndexOfGoalPhysical)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfGoalPhysical)
          }
          _tmpGoalPhysical = _tmp_23?.let { it ->
            val _tmp_24: Boolean
            _tmp_24 = it != 0
            _tmp_24
          }
          val _tmpGoalIntellectual: Boolean?
          val _tmp_25: Int?
          if (_cursor.isNull(_cursorIndexOfGoalIntellectual)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfGoalIntellectual)
          }
          _tmpGoalIntellectual = _tmp_25?.let { it ->
            val _tmp_26: Boolean
            _tmp_26 = it != 0
            _tmp_26
          }
          // StepPlus takes intellectual before physical, while the columns above are read physical
          // first; the reads may come in any order, but both values are Boolean?, so swapping them
          // here would still compile.
          _item = StepPlus(_tmpStep,_tmpGoalId,_tmpGoalTitle,_tmpGoalSpiritual,_tmpGoalSocial,_tmpGoalIntellectual,_tmpGoalPhysical)
          // One StepPlus per row, so the result size equals the row count.
          _result.add(_item)
        }
        return _result
      } finally {
        // This runs after the return above and after any throw from an index lookup or a
        // required-field check.
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    _statement.release()
  }
}
