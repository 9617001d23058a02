/*
 * Stores Favorite rows in Room through one insertion adapter that writes every column and one
 * deletion adapter keyed by id, each driven by suspend methods that wrap their statement in a
 * transaction. Writes go through CoroutinesRoom.execute, so callers suspend until the database
 * work ends.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("ClassName", "RedundantVisibilityModifier")
public class FavoriteDao_Impl(
  __db: RoomDatabase,
) : FavoriteDao {
  private val __db: RoomDatabase = __db

  // insert and both saves write through INSERT OR REPLACE, like save in the other DAOs: a favorite
  // whose id is stored already replaces that row.
  private val __insertionAdapterOfFavorite: EntityInsertionAdapter<Favorite> =
      object : EntityInsertionAdapter<Favorite>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Favorite` (`sortIndex`,`id`,`type`,`title`,`assetID`,`renditions`,`url`) VALUES (?,?,?,?,?,?,?)"

    // Binds in the column order of the query: sortIndex, id and title are bound directly, while
    // type, assetID, renditions and url bind SQL NULL when absent.
    public override fun bind(statement: SupportSQLiteStatement, entity: Favorite) {
      statement.bindLong(1, entity.sortIndex.toLong())
      statement.bindString(2, entity.id)
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmpType)
      }
      statement.bindString(4, entity.title)
      val _tmpAssetID: String? = entity.assetID
      if (_tmpAssetID == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpAssetID)
      }
      val _tmpRenditions: String? = entity.renditions
      if (_tmpRenditions == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, _tmpRenditions)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpUrl)
      }
    }
  }

  private val __deletionAdapterOfFavorite: EntityDeletionOrUpdateAdapter<Favorite> =
      object : EntityDeletionOrUpdateAdapter<Favorite>(__db) {
    // Matches by id alone, so a Favorite whose other fields differ from the stored row still
    // deletes it, and an id that is not stored deletes nothing.
    public override fun createQuery(): String = "DELETE FROM `Favorite` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Favorite) {
      statement.bindString(1, entity.id)
    }
  }

  public override suspend fun insert(vararg obj: Favorite): LongArray = CoroutinesRoom.execute(__db,
      true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      // If the adapter throws, endTransaction runs without the success mark and the whole batch
      // rolls back, so a vararg insert stores all the favorites or none.
      __db.beginTransaction()
      try {
        // Returns one row id per favorite, in argument order.
        val _result: LongArray = __insertionAdapterOfFavorite.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun save(obj: Favorite): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFavorite.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction as the single save, over the whole vararg array; an empty array commits with
   * nothing written.
   */
  public override suspend fun save(vararg objs: Favorite): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFavorite.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: Favorite): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the count of deleted rows, which this method drops.
        __deletionAdapterOfFavorite.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
