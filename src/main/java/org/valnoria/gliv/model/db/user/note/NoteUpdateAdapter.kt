/*
 * Overwrites an existing Note row with all sixteen fields of the entity, finding the row by its
 * id. bind fills positions 1 to 16 for the SET list in the same order as the insert adapters. It
 * then binds the id once more at position 17 for the WHERE clause. Because the same id goes into
 * both SET and WHERE, a note's id is never changed through this adapter.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.gliv.model.db.util.ConvertDateTime

class NoteUpdateAdapter(
    database: RoomDatabase,
    private val dao: NoteDao_Impl,
) : EntityDeletionOrUpdateAdapter<Note>(
    database
) {
    /**
     * OR ABORT: a constraint failure throws and leaves the row as it was. If no row has the id,
     * nothing is updated and no error is raised, so the affected-row count Room reports is 0.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `Note` SET `id` = ?,`creationDate` = ?,`lastModified` = ?,`completed` = ?,`shared` = ?,`tagId` = ?,`type` = ?,`title` = ?,`text` = ?,`targetDate` = ?,`spiritual` = ?,`social` = ?,`intellectual` = ?,`physical` = ?,`isAllDay` = ?,`trashed` = ? WHERE `id` = ?"

    /**
     * Every field is written, so a field left null on the entity replaces the stored value with
     * NULL. The caller must pass a fully populated Note.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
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
        // lastModified is written exactly as the entity holds it; this adapter does not set the
        // current time.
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
        val _tmp_9: String? = ConvertDateTime.fromLocalDate(entity.targetDate)
        if (_tmp_9 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmp_9)
        }
        // Same three-state mapping as the insert adapters: null binds NULL, true binds 1 and false
        // binds 0.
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
        val _tmp_14: Int = if (entity.isAllDay) 1 else 0
        statement.bindLong(15, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.trashed) 1 else 0
        statement.bindLong(16, _tmp_15.toLong())
        // id again for the WHERE clause
        val _tmp_16: String? = with(dao.__convertUuid) { entity.id?.toDb() }
        // A null id binds NULL here. Because id = NULL is never true in SQL, the update then
        // matches no row.
        if (_tmp_16 == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmp_16)
        }
    }
}
