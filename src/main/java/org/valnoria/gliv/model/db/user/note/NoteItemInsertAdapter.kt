/*
 * Writes a whole NoteItem as a new row, aborting on a constraint conflict instead of overwriting.
 * createQuery supplies the SQL with 21 placeholders, and bind fills them from the entity in column
 * order, converting UUIDs through the dao's converter, dates through ConvertDateTime, enums to
 * their names and booleans to 1 or 0. Every nullable field binds SQL NULL when absent.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.gliv.model.db.util.ConvertDateTime

internal class NoteItemInsertAdapter(
  database: RoomDatabase,
  private val dao: NoteItemDao_Impl,
) : EntityInsertionAdapter<NoteItem>(database) {
  /**
   * OR ABORT makes a conflicting insert, such as one whose key already exists, fail the statement
   * and throw, leaving the earlier row untouched.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `NoteItem` (`id`,`noteId`,`creationDate`,`type`,`renditions`,`title`,`spiritual`,`social`,`intellectual`,`physical`,`reminderTime`,`startDate`,`pattern`,`frequency`,`endType`,`endDate`,`instances`,`reference`,`refType`,`circlePostIds`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder numbers start at 1 and must follow the column list exactly; inserting or moving a
   * column means renumbering every later bind, or values land in the wrong columns.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: NoteItem) {
    val _tmp: String? = with(dao.__convertUuid) { entity.id?.toDb() }
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmp)
    }
    val _tmp_1: String? = with(dao.__convertUuid) { entity.noteId?.toDb() }
    if (_tmp_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp_1)
    }
    // Dates become strings through ConvertDateTime, the date-time form here and the date-only form
    // for startDate and endDate; a null string binds NULL.
    val _tmp_2: String? = ConvertDateTime.fromLocalDateTime(entity.creationDate)
    if (_tmp_2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp_2)
    }
    // Enums are stored by name, so a constant named A is written as the text "A"; renaming a
    // constant changes what new rows hold.
    val _tmp_3: String? = entity.type?.name
    if (_tmp_3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp_3)
    }
    val _tmp_4: String? = entity.renditions
    if (_tmp_4 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_4)
    }
    val _tmp_5: String? = entity.title
    if (_tmp_5 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_5)
    }
    // Nullable flags keep three states: true binds 1, false binds 0 and null binds NULL, so
    // spiritual = false and an unset spiritual stay distinguishable.
    val _tmp_6: Int? = entity.spiritual?.let { if (it) 1 else 0 }
    if (_tmp_6 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_6.toLong())
    }
    val _tmp_7: Int? = entity.social?.let { if (it) 1 else 0 }
    if (_tmp_7 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_7.toLong())
    }
    val _tmp_8: Int? = entity.intellectual?.let { if (it) 1 else 0 }
    if (_tmp_8 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp_8.toLong())
    }
    val _tmp_9: Int? = entity.physical?.let { if (it) 1 else 0 }
    if (_tmp_9 == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp_9.toLong())
    }
    val _tmp_10: String? = entity.reminderTime?.toString()
    if (_tmp_10 == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp_10)
    }
    val _tmp_11: String? = ConvertDateTime.fromLocalDate(entity.startDate)
    if (_tmp_11 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_11)
    }
    val _tmp_12: String? = entity.pattern?.name
    if (_tmp_12 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_12)
    }
    val _tmp_13: String? = entity.frequency?.name
    if (_tmp_13 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_13)
    }
    val _tmp_14: String? = entity.endType?.name
    if (_tmp_14 == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmp_14)
    }
    val _tmp_15: String? = ConvertDateTime.fromLocalDate(entity.endDate)
    if (_tmp_15 == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmp_15)
    }
    // instances is widened with toLong because bindLong is the statement's integer binder; a null
    // count still binds NULL.
    val _tmp_16: Long? = entity.instances?.toLong()
    if (_tmp_16 == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmp_16)
    }
    val _tmp_17: String? = entity.reference
    if (_tmp_17 == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmp_17)
    }
    val _tmp_18: String? = entity.refType?.name
    if (_tmp_18 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmp_18)
    }
    val _tmp_19: String? = entity.circlePostIds
    if (_tmp_19 == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmp_19)
    }
    // isNew is non-nullable, so placeholder 21 always receives 0 or 1 and never NULL.
    val _tmp_20: Int = if (entity.isNew) 1 else 0
    statement.bindLong(21, _tmp_20.toLong())
  }
}
