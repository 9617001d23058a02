/*
 * Binds only a note's id into a DELETE by id, so all other fields of the passed Note are ignored.
 * A null id binds NULL, which in SQL matches no row.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class NoteDeleteAdapter(
    database: RoomDatabase,
    private val dao: NoteDao_Impl,
) : EntityDeletionOrUpdateAdapter<Note>(
    database
) {
    public override fun createQuery(): String = "DELETE FROM `Note` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
        val _tmp: String? = with(dao.__convertUuid) { entity.id?.toDb() }
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmp)
        }
    }
}
