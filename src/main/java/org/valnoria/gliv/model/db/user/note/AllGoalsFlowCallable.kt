/*
 * Runs a prepared Room query on the DAO's database and turns every result row into a NotePlus that
 * pairs a rebuilt Note with an isNew flag. The statement arrives already prepared, and call() only
 * reads from it. It opens a cursor, resolves all seventeen column indexes by name, then walks the
 * rows in cursor order. Uuid and date columns go through ConvertUuid and ConvertDateTime, and
 * integer columns become booleans. A null id, creationDate or lastModified aborts the whole read.
 * The cursor is closed on each call, while the statement stays alive until finalize releases it.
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
 * dao supplies the database (__db) the query runs on. statement is kept for the callable's whole
 * lifetime, so repeated call() invocations rerun the same query.
 */
class AllGoalsFlowCallable(
    private val dao: NoteDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<ArrayList<NotePlus>> {
    public override fun call(): ArrayList<NotePlus> {
        // Opens a cursor on dao.__db for statement. call() never releases statement, only the
        // cursor, so the callable can be invoked again.
        val _cursor: Cursor = query(dao.__db, statement, false, null)
        // The finally block closes the cursor on a normal return, and also when a column lookup or
        // an error() below throws.
        try {
            // Indexes are looked up by name once per call, so the SELECT's column order does not
            // matter. Each of these seventeen names must appear in the result, or
            // getColumnIndexOrThrow throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfCreationDate: Int =
                getColumnIndexOrThrow(_cursor, "creationDate")
            val _columnIndexOfLastModified: Int =
                getColumnIndexOrThrow(_cursor, "lastModified")
            val _columnIndexOfCompleted: Int =
                getColumnIndexOrThrow(_cursor, "completed")
            val _columnIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
            val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _columnIndexOfTargetDate: Int =
                getColumnIndexOrThrow(_cursor, "targetDate")
            val _columnIndexOfSpiritual: Int =
                getColumnIndexOrThrow(_cursor, "spiritual")
            val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
            val _columnIndexOfIntellectual: Int =
                getColumnIndexOrThrow(_cursor, "intellectual")
            val _columnIndexOfPhysical: Int =
                getColumnIndexOrThrow(_cursor, "physical")
            val _columnIndexOfIsAllDay: Int =
                getColumnIndexOrThrow(_cursor, "isAllDay")
            val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
            // Presized to the row count. An empty result yields an empty list, never null.
            val _result: ArrayList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
            // Rows are added in cursor order, so any ORDER BY in the query carries through to the
            // returned list.
            while (_cursor.moveToNext()) {
                val _item: NotePlus
                val isNew: Boolean
                // isNew is not one of the sixteen Note columns that the insert and update adapters
                // write, so the query itself must return a column named isNew. Like the other
                // non-null booleans it is not null-checked, and any nonzero value, such as 1 or 2,
                // gives true.
                isNew = _cursor.getInt(_columnIndexOfIsNew) != 0
                val _tmpId: Uuid
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfId)
                }
                val _tmpIdOrNull: Uuid? = ConvertUuid.toUuid(_tmp)
                // id is required. If conversion gives null, error() throws IllegalStateException
                // and the whole call fails with no partial list; the cursor is still closed by
                // finally.
                if (_tmpIdOrNull == null) {
                    error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                } else {
                    _tmpId = _tmpIdOrNull
                }
                val _tmpCreationDate: LocalDateTime
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfCreationDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfCreationDate)
                }
                val _tmpCreationDateOrNull: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
                // creationDate is required in the same way as id.
                if (_tmpCreationDateOrNull == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                } else {
                    _tmpCreationDate = _tmpCreationDateOrNull
                }
                val _tmpLastModified: LocalDateTime
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfLastModified)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfLastModified)
                }
                val _tmpLastModifiedOrNull: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
                // lastModified is required too, so anything that writes it, including
                // UpdateNoteLastModifiedQuery, must store text that
                // ConvertDateTime.toLocalDateTime turns into a non-null value.
                if (_tmpLastModifiedOrNull == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                } else {
                    _tmpLastModified = _tmpLastModifiedOrNull
                }
                val _tmpCompleted: LocalDateTime?
                val _tmp_3: String?
                if (_cursor.isNull(_columnIndexOfCompleted)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_columnIndexOfCompleted)
                }
                // completed is optional: a NULL column or a null conversion simply leaves it null.
                _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
                val _tmpShared: Boolean
                // A stored 1 gives true and 0 gives false; there is no NULL handling for this
                // column.
                _tmpShared = _cursor.getInt(_columnIndexOfShared) != 0
                val _tmpTagId: Uuid?
                val _tmp_4: String?
                if (_cursor.isNull(_columnIndexOfTagId)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_columnIndexOfTagId)
                }
                // tagId is optional, unlike id, so a null conversion is kept rather than rejected.
                _tmpTagId = ConvertUuid.toUuid(_tmp_4)
                val _tmpType: NoteType
                val _tmp_5: String?
                if (_cursor.isNull(_columnIndexOfType)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_columnIndexOfType)
                }
                // type is non-null in Note, so toNoteType must map any stored string,
                // including NULL, to a NoteType.
                _tmpType = toNoteType(_tmp_5)
                val _tmpTitle: String?
                if (_cursor.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                }
                val _tmpText: String?
                if (_cursor.isNull(_columnIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_columnIndexOfText)
                }
                val _tmpTargetDate: LocalDate?
                val _tmp_6: String?
                if (_cursor.isNull(_columnIndexOfTargetDate)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_columnIndexOfTargetDate)
                }
                // targetDate converts to a date-only LocalDate through toLocalDate, not
                // toLocalDateTime.
                _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_6)
                val __tmpSpiritual: Int?
                if (_cursor.isNull(_columnIndexOfSpiritual)) {
                    __tmpSpiritual = null
                } else {
                    __tmpSpiritual = _cursor.getInt(_columnIndexOfSpiritual)
                }
                val _tmpSpiritual: Boolean?
                _tmpSpiritual = __tmpSpiritual?.let { it != 0 }
                val __tmpSocial: Int?
                if (_cursor.isNull(_columnIndexOfSocial)) {
                    __tmpSocial = null
                } else {
                    __tmpSocial = _cursor.getInt(_columnIndexOfSocial)
                }
                val _tmpSocial: Boolean?
                _tmpSocial = __tmpSocial?.let { it != 0 }
                val __tmpIntellectual: Int?
                if (_cursor.isNull(_columnIndexOfIntellectual)) {
                    __tmpIntellectual = null
                } else {
                    __tmpIntellectual = _cursor.getInt(_columnIndexOfIntellectual)
                }
                val _tmpIntellectual: Boolean?
                _tmpIntellectual = __tmpIntellectual?.let { it != 0 }
                val __tmpPhysical: Int?
                if (_cursor.isNull(_columnIndexOfPhysical)) {
                    __tmpPhysical = null
                } else {
                    __tmpPhysical = _cursor.getInt(_columnIndexOfPhysical)
                }
                val _tmpPhysical: Boolean?
                _tmpPhysical = __tmpPhysical?.let { it != 0 }
                val _tmpIsAllDay: Boolean
                _tmpIsAllDay = _cursor.getInt(_columnIndexOfIsAllDay) != 0
                val _tmpTrashed: Boolean
                _tmpTrashed = _cursor.getInt(_columnIndexOfTrashed) != 0
                // Arguments are positional and must follow Note's constructor order, which is the
                // same order the adapters bind as columns 1 to 16.
                _item =
                    NotePlus(Note(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpCompleted,
                            _tmpShared, _tmpTagId, _tmpType, _tmpTitle, _tmpText, _tmpTargetDate,
                            _tmpSpiritual, _tmpSocial, _tmpIntellectual, _tmpPhysical, _tmpIsAllDay,
                            _tmpTrashed), isNew)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Runs when the garbage collector finalizes this object. Until then, the statement stays
     * usable for every call().
     */
    fun finalize() {
        statement.release()
    }
}
