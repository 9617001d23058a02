/*
 * Executes the RoomSQLiteQuery given by NoteItemDao_Impl on the DAO's database and maps each
 * returned row into a NoteItem, collecting them in the order the cursor yields them. All column
 * indexes are resolved by name before any row is read. Each field is then pulled with an isNull
 * guard and, for most text columns, a converter call. Cleanup in finally closes the cursor and
 * releases the statement, so each instance serves one call().
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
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
 * Reads through the DAO's __db only. Once constructed, this object owns the statement, since
 * call() releases it at the end.
 */
@Suppress("ArrayInDataClass")
@SuppressWarnings("all")
internal class NoteItemFindScheduledCallable(
  private val impl: NoteItemDao_Impl,
  private val __RoomStatement: RoomSQLiteQuery,
) : Callable<Any?> {
  /**
   * The result is a MutableList<NoteItem> exposed as Any?, so the caller has to cast. No matching
   * rows yields an empty list rather than null.
   */
  override fun call(): Any? {
    // Passing false and null requests no cursor copy and no cancellation signal. The work happens
    // synchronously on the calling thread.
    val _cursor = query(impl.__db, __RoomStatement, false, null)
    try {
      // A missing column makes the lookup throw IllegalArgumentException, so the statement must
      // select all 21 columns named here. Doing the lookups once keeps the loop to index reads.
      val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfNoteId = getColumnIndexOrThrow(_cursor, "noteId")
      val _columnIndexOfCreationDate = getColumnIndexOrThrow(_cursor, "creationDate")
      val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "type")
      val _columnIndexOfRenditions = getColumnIndexOrThrow(_cursor, "renditions")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfSpiritual = getColumnIndexOrThrow(_cursor, "spiritual")
      val _columnIndexOfSocial = getColumnIndexOrThrow(_cursor, "social")
      val _columnIndexOfIntellectual = getColumnIndexOrThrow(_cursor, "intellectual")
      val _columnIndexOfPhysical = getColumnIndexOrThrow(_cursor, "physical")
      val _columnIndexOfReminderTime = getColumnIndexOrThrow(_cursor, "reminderTime")
      val _columnIndexOfStartDate = getColumnIndexOrThrow(_cursor, "startDate")
      val _columnIndexOfPattern = getColumnIndexOrThrow(_cursor, "pattern")
      val _columnIndexOfFrequency = getColumnIndexOrThrow(_cursor, "frequency")
      val _columnIndexOfEndType = getColumnIndexOrThrow(_cursor, "endType")
      val _columnIndexOfEndDate = getColumnIndexOrThrow(_cursor, "endDate")
      val _columnIndexOfInstances = getColumnIndexOrThrow(_cursor, "instances")
      val _columnIndexOfReference = getColumnIndexOrThrow(_cursor, "reference")
      val _columnIndexOfRefType = getColumnIndexOrThrow(_cursor, "refType")
      val _columnIndexOfCirclePostIds = getColumnIndexOrThrow(_cursor, "circlePostIds")
      val _columnIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew")
      // Capacity equals the row count. Because moveToNext begins before the first row, zero rows
      // means the loop body never runs.
      val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: NoteItem
        val _tmpId: Uuid
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfId)
        }
        // A null from toUuid, whether caused by a NULL column or unreadable text, makes error()
        // throw IllegalStateException. The entire call then fails; the row is not skipped.
        _tmpId = ConvertUuid.toUuid(_tmp) ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpNoteId: Uuid
        val _tmp_1: String?
        if (_cursor.isNull(_columnIndexOfNoteId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfNoteId)
        }
        // noteId is required in the same way as id.
        _tmpNoteId = ConvertUuid.toUuid(_tmp_1) ?: error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: LocalDateTime
        val _tmp_2: String?
        if (_cursor.isNull(_columnIndexOfCreationDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_columnIndexOfCreationDate)
        }
        // creationDate must convert to a non-null value too; otherwise the read stops with an
        // exception.
        _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_2) ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpType: NoteItem.Type
        val _tmp_3: String?
        if (_cursor.isNull(_columnIndexOfType)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_columnIndexOfType)
        }
        // The type column is passed on even when null; whatever toItemType returns for
        // null becomes the item type.
        _tmpType = toItemType(_tmp_3)
        // renditions and title pass through as nullable strings.
        val _tmpRenditions: String?
        if (_cursor.isNull(_columnIndexOfRenditions)) {
          _tmpRenditions = null
        } else {
          _tmpRenditions = _cursor.getString(_columnIndexOfRenditions)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpSpiritual: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_columnIndexOfSpiritual)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_columnIndexOfSpiritual)
        }
        // Integer storage for the four flags: NULL gives null, 0 gives false, and any other
        // number, for instance 1 or 3, gives true.
        _tmpSpiritual = if (_tmp_4 == null) null else _tmp_4 != 0
        val _tmpSocial: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_columnIndexOfSocial)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_columnIndexOfSocial)
        }
        _tmpSocial = if (_tmp_5 == null) null else _tmp_5 != 0
        val _tmpIntellectual: Boolean?
        val _tmp_6: Int?
        if (_cursor.isNull(_columnIndexOfIntellectual)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getInt(_columnIndexOfIntellectual)
        }
        _tmpIntellectual = if (_tmp_6 == null) null else _tmp_6 != 0
        val _tmpPhysical: Boolean?
        val _tmp_7: Int?
        if (_cursor.isNull(_columnIndexOfPhysical)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_columnIndexOfPhysical)
        }
        _tmpPhysical = if (_tmp_7 == null) null else _tmp_7 != 0
        val _tmpReminderTime: LocalTime?
        val _tmp_8: String?
        if (_cursor.isNull(_columnIndexOfReminderTime)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_columnIndexOfReminderTime)
        }
        // reminderTime, startDate and endDate take the converter result as is, null included, so
        // absent dates do not abort the read.
        _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_8)
        val _tmpStartDate: LocalDate?
        val _tmp_9: String?
        if (_cursor.isNull(_columnIndexOfStartDate)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_columnIndexOfStartDate)
        }
        _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_9)
        val _tmpPattern: Pattern?
        val _tmp_10: String?
        if (_cursor.isNull(_columnIndexOfPattern)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_columnIndexOfPattern)
        }
        // pattern, frequency, endType and refType forward the possibly null text to their
        // converters and keep whatever those return, unchecked.
        _tmpPattern = toPattern(_tmp_10)
        val _tmpFrequency: Frequency?
        val _tmp_11: String?
        if (_cursor.isNull(_columnIndexOfFrequency)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_columnIndexOfFrequency)
        }
        _tmpFrequency = toFrequency(_tmp_11)
        val _tmpEndType: EndType?
        val _tmp_12: String?
        if (_cursor.isNull(_columnIndexOfEndType)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_columnIndexOfEndType)
        }
        _tmpEndType = toEndType(_tmp_12)
        val _tmpEndDate: LocalDate?
        val _tmp_13: String?
        if (_cursor.isNull(_columnIndexOfEndDate)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getString(_columnIndexOfEndDate)
        }
        _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_13)
        // instances maps SQL NULL to null, not 0, so no count differs from a count of zero.
        val _tmpInstances: Int?
        if (_cursor.isNull(_columnIndexOfInstances)) {
          _tmpInstances = null
        } else {
          _tmpInstances = _cursor.getInt(_columnIndexOfInstances)
        }
        val _tmpReference: String?
        if (_cursor.isNull(_columnIndexOfReference)) {
          _tmpReference = null
        } else {
          _tmpReference = _cursor.getString(_columnIndexOfReference)
        }
        val _tmpRefType: NoteItem.RefType?
        val _tmp_14: String?
        if (_cursor.isNull(_columnIndexOfRefType)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_columnIndexOfRefType)
        }
        _tmpRefType = toRefType(_tmp_14)
        // circlePostIds stays the stored string, unparsed.
        val _tmpCirclePostIds: String?
        if (_cursor.isNull(_columnIndexOfCirclePostIds)) {
          _tmpCirclePostIds = null
        } else {
          _tmpCirclePostIds = _cursor.getString(_columnIndexOfCirclePostIds)
        }
        // isNew has no isNull guard because it is a non-null Boolean; nonzero reads as true.
        val _tmpIsNew: Boolean
        val _tmp_15: Int
        _tmp_15 = _cursor.getInt(_columnIndexOfIsNew)
        _tmpIsNew = _tmp_15 != 0
        // The arguments are positional and follow the column order. If NoteItem's constructor
        // parameters are reordered, same-typed fields such as the four nullable Booleans would be
        // exchanged with no compile error.
        _item =
            NoteItem(_tmpId,_tmpNoteId,_tmpCreationDate,_tmpType,_tmpRenditions,_tmpTitle,
                _tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpReminderTime,_tmpStartDate,_tmpPattern,_tmpFrequency,_tmpEndType,_tmpEndDate,_tmpInstances,_tmpReference,_tmpRefType,_tmpCirclePostIds,_tmpIsNew)
        _result.add(_item)
      }
      // Returned only once every row is mapped; a throw partway through leaves nothing returned.
      return _result
    } finally {
      // The finally block runs on success and on failure alike.
      _cursor.close()
      // Returns the statement to Room's pool; it must not be executed again, so call() is not
      // repeatable on one instance.
      __RoomStatement.release()
    }
  }
}
