/*
 * Updates a stored Event in place with a seventeen-parameter UPDATE OR ABORT. The first sixteen
 * placeholders set every column from the entity in column-list order, and the seventeenth selects
 * the row by id. Because the id is rewritten with its own value, the row keeps its key. An entity
 * whose id matches no row changes nothing, and no row is inserted. On a constraint violation
 * SQLite aborts the statement and the update throws. Conversions mirror the insert adapters:
 * ConvertDateTime for dates, the DAO's converter for UUIDs and NULL for absent values.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.gliv.model.db.util.ConvertDateTime

public class EventUpdateAdapter(
  database: RoomDatabase,
  private val impl: EventDao_Impl,
) : EntityDeletionOrUpdateAdapter<Event>(database) {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `Event` SET `id` = ?,`creationDate` = ?,`lastModified` = ?,`ownerId` = ?,`preferredName` = ?,`title` = ?,`purpose` = ?,`location` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`startDateTime` = ?,`endDateTime` = ?,`reminder` = ?,`renditions` = ?,`trashed` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Event) {
    val uuidConversionResult = with(impl.__convertUuid) {
      entity.id?.fromUuid()
    }
    if (uuidConversionResult == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, uuidConversionResult)
    }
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
    // A null endDateTime clears the stored end date instead of leaving it unchanged.
    val _tmp_3 = ConvertDateTime.fromTimestamp(entity.endDateTime)
    if (_tmp_3 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_3)
    }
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
    // Every column is overwritten, so the caller must pass a fully populated entity; trashed, in
    // particular, is reset to this entity's value.
    val _tmp_5: Int = if (entity.trashed) 1 else 0
    statement.bindLong(16, _tmp_5.toLong())
    // the id is bound a second time for the WHERE clause
    val uuidConversionResult_2 = with(impl.__convertUuid) {
      entity.id?.fromUuid()
    }
    // A null id binds NULL to the WHERE clause, and id = NULL is never true in SQL, so no row is
    // updated.
    if (uuidConversionResult_2 == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, uuidConversionResult_2)
    }
  }
}
