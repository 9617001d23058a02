/*
 * Room insertion adapter for Event using INSERT OR ABORT: bind copies the sixteen properties into
 * positional placeholders in the order of the column list. If the row breaks a constraint, such as
 * a duplicate key, SQLite aborts that statement and the insert throws, leaving the existing row
 * untouched. Nullable fields that are null are bound as SQL NULL. Timestamps pass through
 * ConvertDateTime and UUIDs through the DAO's converter before being bound as text.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.gliv.model.db.util.ConvertDateTime

public class EventInsertionAdapter(
  database: RoomDatabase,
  private val impl: EventDao_Impl,
) : EntityInsertionAdapter<Event>(database) {
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `Event` (`id`,`creationDate`,`lastModified`,`ownerId`,`preferredName`,`title`,`purpose`,`location`,`address`,`latitude`,`longitude`,`startDateTime`,`endDateTime`,`reminder`,`renditions`,`trashed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: Event) {
    // Index 1 is the id; every later index is fixed by the column order in createQuery.
    val uuidConversionResult = with(impl.__convertUuid) {
      entity.id?.fromUuid()
    }
    if (uuidConversionResult == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, uuidConversionResult)
    }
    // Both audit dates are converted to text; a null converter result stores NULL, which
    // FindAllSortByStartDateCallable later rejects for these two columns.
    val _tmp = ConvertDateTime.fromTimestamp(entity.creationDate)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    val _tmp_1 = ConvertDateTime.fromTimestamp(entity.lastModified)
    if (_tmp_1 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp_1)
    }
    val uuidConversionResult_1 = with(impl.__convertUuid) {
      entity.ownerId?.fromUuid()
    }
    if (uuidConversionResult_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, uuidConversionResult_1)
    }
    if (entity.preferredName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.preferredName)
    }
    statement.bindString(6, entity.title)
    if (entity.purpose == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.purpose)
    }
    if (entity.location == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.location)
    }
    if (entity.address == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.address)
    }
    if (entity.latitude == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, entity.latitude)
    }
    if (entity.longitude == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, entity.longitude)
    }
    val _tmp_2 = ConvertDateTime.fromTimestamp(entity.startDateTime)
    if (_tmp_2 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_2)
    }
    val _tmp_3 = ConvertDateTime.fromTimestamp(entity.endDateTime)
    if (_tmp_3 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_3)
    }
    // Reminder is NULL when unset and otherwise an integer widened to Long for bindLong.
    val _tmp_4: Int? = entity.reminder
    if (_tmp_4 == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmp_4.toLong())
    }
    if (entity.renditions == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.renditions)
    }
    // Trashed is written as 1 for true and 0 for false; the reader treats any nonzero value as
    // true.
    val _tmp_5: Int = if (entity.trashed) 1 else 0
    statement.bindLong(16, _tmp_5.toLong())
  }
}
