package org.valnoria.gliv.model.db.user.tag

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import javax.`annotation`.processing.Generated
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("ClassName", "RedundantVisibilityModifier")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class FeedPrefDao_Impl(
  __db: RoomDatabase,
) : FeedPrefDao {
  private val __convertUuid: ConvertUuid = ConvertUuid

  private val __insertionAdapterOfFeedPref: EntityInsertionAdapter<FeedPref> =
      object : EntityInsertionAdapter<FeedPref>(__db) {
    public override fun createQuery(): String =
        "INSERT OR ABORT INTO `FeedPref` (`id`,`name`,`sortOrder`,`color`) VALUES (?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: FeedPref) {
      val _tmpId: String? = __convertUuid.fromUuid(entity.id)
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, _tmpId)
      }
      statement.bindString(2, entity.name)
      statement.bindLong(3, entity.sortOrder.toLong())
      val _tmpColor: String? = entity.color
      if (_tmpColor == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpColor)
      }
    }
  }

  private val __insertionAdapterOfFeedPref_1: EntityInsertionAdapter<FeedPref> =
      object : EntityInsertionAdapter<FeedPref>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FeedPref` (`id`,`name`,`sortOrder`,`color`) VALUES (?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: FeedPref) {
      val _tmpId: String? = __convertUuid.fromUuid(entity.id)
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, _tmpId)
      }
      statement.bindString(2, entity.name)
      statement.bindLong(3, entity.sortOrder.toLong())
      val _tmpColor: String? = entity.color
      if (_tmpColor == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpColor)
      }
    }
  }

  private val __deletionAdapterOfFeedPref: EntityDeletionOrUpdateAdapter<FeedPref> =
      object : EntityDeletionOrUpdateAdapter<FeedPref>(__db) {
    public override fun createQuery(): String = "DELETE FROM `FeedPref` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: FeedPref) {
      val _tmpId: String? = __convertUuid.fromUuid(entity.id)
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, _tmpId)
      }
    }
  }

  private val __updateAdapterOfFeedPref: EntityDeletionOrUpdateAdapter<FeedPref> =
      object : EntityDeletionOrUpdateAdapter<FeedPref>(__db) {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `FeedPref` SET `id` = ?,`name` = ?,`sortOrder` = ?,`color` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: FeedPref) {
      val _tmpId: String? = __convertUuid.fromUuid(entity.id)
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, _tmpId)
      }
      statement.bindString(2, entity.name)
      statement.bindLong(3, entity.sortOrder.toLong())
      val _tmpColor: String? = entity.color
      if (_tmpColor == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpColor)
      }
      // The id is bound again as the WHERE key.
      val _tmpId_1: String? = __convertUuid.fromUuid(entity.id)
      if (_tmpId_1 == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpId_1)
      }
    }
  }
}
