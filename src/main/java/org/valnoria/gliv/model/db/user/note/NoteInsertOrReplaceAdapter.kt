/*
 * Binds the same sixteen Note columns as NoteInsertAdapter, in the same order, but inserts with
 * REPLACE conflict handling. One call therefore both adds new notes and overwrites clashing ones.
 * bind reads every field of the entity and does no partial write, so fields left null on the
 * entity become NULL in the stored row.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.gliv.model.db.util.ConvertDateTime

class NoteInsertOrReplaceAdapter(
    database: RoomDatabase,
    private val dao: NoteDao_Impl,
) : EntityInsertionAdapter<Note>(
    database
) {
    /**
     * OR REPLACE: when the new row clashes with an existing one on a unique or primary-key
     * constraint, SQLite deletes the clashing row first and then inserts this one. The call then
     * succeeds where NoteInsertAdapter would throw.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Note` (`id`,`creationDate`,`lastModified`,`completed`,`shared`,`tagId`,`type`,`title`,`text`,`targetDate`,`spiritual`,`social`,`intellectual`,`physical`,`isAllDay`,`trashed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Must stay column-for-column identical to NoteInsertAdapter.bind and to the column list in
     * createQuery, since positions 1 to 16 follow that list.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
        // id goes through the DAO's Uuid converter instance, while the dates below use the
        // ConvertDateTime object directly.
        val _tmp: String? = with(dao.__convertUuid) { entity.id?.toDb() }
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = ConvertDateTime.fromLocalDateTime(entity.creationDate)
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = ConvertDateTime.fromLocalDateTime(entity.lastModified)
        if (_tmp_2 == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = ConvertDateTime.fromLocalDateTime(entity.completed)
        if (_tmp_3 == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp_3)
        }
        val _tmp_4: Int = if (entity.shared) 1 else 0
        statement.bindLong(5, _tmp_4.toLong())
        val _tmp_5: String? = with(dao.__convertUuid) { entity.tagId?.toDb() }
        if (_tmp_5 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp_5)
        }
        // type is written with fromNoteType, the counterpart of the toNoteType used when reading.
        // A null result is stored as NULL.
        val _tmp_6: String? = fromNoteType(entity.type)
        if (_tmp_6 == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmp_6)
        }
        val _tmp_7: String? = entity.title
        if (_tmp_7 == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmp_7)
        }
        val _tmp_8: String? = entity.text
        if (_tmp_8 == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmp_8)
        }
        // targetDate is stored as a date-only string through fromLocalDate.
        val _tmp_9: String? = ConvertDateTime.fromLocalDate(entity.targetDate)
        if (_tmp_9 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmp_9)
        }
        val _tmp_10: Int? = entity.spiritual?.let { if (it) 1 else 0 }
        if (_tmp_10 == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmp_10.toLong())
        }
        val _tmp_11: Int? = entity.social?.let { if (it) 1 else 0 }
        if (_tmp_11 == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmp_11.toLong())
        }
        val _tmp_12: Int? = entity.intellectual?.let { if (it) 1 else 0 }
        if (_tmp_12 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp_12.toLong())
        }
        val _tmp_13: Int? = entity.physical?.let { if (it) 1 else 0 }
        if (_tmp_13 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_13.toLong())
        }
        // isAllDay and trashed always bind 1 or 0, so this adapter never writes NULL into them.
        val _tmp_14: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(15, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.trashed) 1 else 0
        statement.bindLong(16, _tmp_15.toLong())
    }
}
