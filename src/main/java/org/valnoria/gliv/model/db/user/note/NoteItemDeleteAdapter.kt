/*
 * Deletes one NoteItem row found by its noteId and id pair, turning both UUID keys into text
 * through the dao's converter.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class NoteItemDeleteAdapter(
  database: RoomDatabase,
  private val dao: NoteItemDao_Impl,
) : EntityDeletionOrUpdateAdapter<NoteItem>(database) {
  protected override fun createQuery(): String =
      "DELETE FROM `NoteItem` WHERE `noteId` = ? AND `id` = ?"

  /**
   * noteId goes to placeholder 1 and id to 2, as in the WHERE clause; a null key binds NULL, which
   * matches no row because = NULL is never true.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: NoteItem) {
    val _tmp: String? = with(dao.__convertUuid) { entity.noteId?.toDb() }
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmp)
    }
    val _tmp_1: String? = with(dao.__convertUuid) { entity.id?.toDb() }
    if (_tmp_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp_1)
    }
  }
}
