/*
 * Stores and reads `Card` rows in a Room SQLite table, implementing `CardDao`. The constructor
 * builds four entity adapters and two shared statements on the given database. Each suspend method
 * hands its work to `CoroutinesRoom.execute`: writes run inside a transaction, and reads run a
 * one-shot query. Update and delete find a row by the pair (`filters`, `sort`). Reads select by
 * `filters` (optionally bounded by `sort`) or by `id`, then map each cursor row back to a `Card`
 * whose `assetID`, `renditions` and `url` may be null. Read methods bind a pooled
 * `RoomSQLiteQuery` before the call and release it together with the cursor in `finally`.
 */
package org.valnoria.gliv.model.db.user.discover

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class CardDao_Impl(
  __db: RoomDatabase,
) : CardDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; it is also
   * passed to each adapter's constructor.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter with the ABORT conflict clause: a row that clashes with an existing key or
   * constraint makes the statement fail rather than overwrite.
   */
  private val __insertionAdapterOfCard: EntityInsertionAdapter<Card>

  /**
   * Insert adapter with the REPLACE conflict clause: a clashing row is deleted and the new one
   * written. `insertAll` uses this one.
   */
  private val __insertionAdapterOfCard_1: EntityInsertionAdapter<Card>

  /**
   * Delete adapter that finds the row only by `filters` and `sort`, ignoring the entity's other
   * fields.
   */
  private val __deletionAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

  /**
   * Update adapter that rewrites every column of the row found by the entity's own `filters` and
   * `sort`.
   */
  private val __updateAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

  /**
   * Reusable parameterless statement that empties the whole table, used by `clearAll`.
   */
  private val __preparedStmtOfClearAll: SharedSQLiteStatement

  /**
   * Reusable one-parameter statement that deletes all rows with a given `filters` value, used by
   * `deleteFilter`.
   */
  private val __preparedStmtOfDeleteFilter: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCard = object : EntityInsertionAdapter<Card>(__db) {
      // The column order in this list fixes the bind indexes 1 to 9 below, so the list and `bind`
      // must change together.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Card` (`filters`,`sort`,`id`,`type`,`title`,`assetID`,`renditions`,`url`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindString(1, entity.filters)
        // `sort` is an `Int` on the entity but is bound through `bindLong`, the only integer
        // binding the statement offers.
        statement.bindLong(2, entity.sort.toLong())
        statement.bindString(3, entity.id)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.title)
        // The nullable columns use `bindNull` because `bindString` takes only a non-null `String`.
        // The same null check repeats for indexes 7 and 8.
        val _tmpAssetID: String? = entity.assetID
        if (_tmpAssetID == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpAssetID)
        }
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpRenditions)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        // `timestamp` is already a `Long`, so it binds directly into the last slot, 9.
        statement.bindLong(9, entity.timestamp)
      }
    }
    // Binding is identical to the ABORT adapter above; only the conflict clause in the SQL
    // differs.
    this.__insertionAdapterOfCard_1 = object : EntityInsertionAdapter<Card>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Card` (`filters`,`sort`,`id`,`type`,`title`,`assetID`,`renditions`,`url`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindString(1, entity.filters)
        statement.bindLong(2, entity.sort.toLong())
        statement.bindString(3, entity.id)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.title)
        val _tmpAssetID: String? = entity.assetID
        if (_tmpAssetID == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpAssetID)
        }
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpRenditions)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        statement.bindLong(9, entity.timestamp)
      }
    }
    this.__deletionAdapterOfCard = object : EntityDeletionOrUpdateAdapter<Card>(__db) {
      // For example, a `Card` with `filters` "a" and `sort` 3 deletes whichever row has that pair,
      // even if its `id` or `title` differ.
      protected override fun createQuery(): String =
          "DELETE FROM `Card` WHERE `filters` = ? AND `sort` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindString(1, entity.filters)
        statement.bindLong(2, entity.sort.toLong())
      }
    }
    this.__updateAdapterOfCard = object : EntityDeletionOrUpdateAdapter<Card>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Card` SET `filters` = ?,`sort` = ?,`id` = ?,`type` = ?,`title` = ?,`assetID` = ?,`renditions` = ?,`url` = ?,`timestamp` = ? WHERE `filters` = ? AND `sort` = ?"

      // Indexes 1 to 9 carry the new values, and 10 to 11 repeat the entity's `filters` and `sort`
      // for the WHERE clause. Giving the entity a different key therefore targets a different row
      // instead of moving this one.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindString(1, entity.filters)
        statement.bindLong(2, entity.sort.toLong())
        statement.bindString(3, entity.id)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.title)
        val _tmpAssetID: String? = entity.assetID
        if (_tmpAssetID == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpAssetID)
        }
        val _tmpRenditions: String? = entity.renditions
        if (_tmpRenditions == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpRenditions)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        statement.bindLong(9, entity.timestamp)
        // WHERE parameters, taken from the same entity fields as slots 1 and 2.
        statement.bindString(10, entity.filters)
        statement.bindLong(11, entity.sort.toLong())
      }
    }
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from Card"
        return _query
      }
    }
    this.__preparedStmtOfDeleteFilter = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from Card where filters = ?"
        return _query
      }
    }
  }

  /**
   * `true` runs the block on Room's transaction path. The explicit transaction makes the whole
   * list commit or roll back as one unit. An empty list commits an empty transaction.
   */
  public override suspend fun insertAll(card: java.util.ArrayList<Card>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // REPLACE means a card whose key already exists overwrites the stored row instead of
        // failing the batch.
        __insertionAdapterOfCard_1.insert(card)
        // Marked successful only if every insert returned normally; otherwise `endTransaction` in
        // `finally` rolls the batch back and the exception reaches the caller.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is taken from its holder and handed back in the outer `finally`, so
      // later calls can reuse the compiled SQL even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // The number of deleted rows is returned by `executeUpdateDelete` but not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearAll.release(_stmt)
      }
    }
  })

  public override suspend fun deleteFilter(filters: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFilter.acquire()
      // The argument is bound before the transaction starts; index 1 is the single `?` in the
      // shared delete SQL.
      _stmt.bindString(1, filters)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteFilter.release(_stmt)
      }
    }
  })

  public override suspend fun countFilter(filters: String): Int {
    // `count(*)` without GROUP BY yields exactly one row, 0 when no row matches.
    val _sql: String = "select count(*) from Card where filters = ?"
    // Takes a pooled query sized for one argument; the argument is bound here on the calling
    // coroutine before execution.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, filters)
    // `false` means no transaction is opened. The `CancellationSignal` lets cancelling the
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // The zero fallback only applies if the cursor is unexpectedly empty; normally the first
          // row holds the count.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // The cursor is closed and the pooled query released in `finally` on both the success
          // and the exception paths.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findAllCards(filters: String): List<Card> {
    // Results come back in ascending `sort` order; rows with equal `sort` have no defined order
    // among themselves.
    val _sql: String = "select * from Card where filters = ? order by sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, filters)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Card>> {
      public override fun call(): List<Card> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query; a missing column throws before
          // any row is read.
          val _cursorIndexOfFilters: Int = getColumnIndexOrThrow(_cursor, "filters")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfAssetID: Int = getColumnIndexOrThrow(_cursor, "assetID")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          // The list is presized to the cursor's row count, so no regrowth happens while filling
          // it.
          val _result: ArrayList<Card> = ArrayList<Card>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Card
            val _tmpFilters: String
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpAssetID: String?
            if (_cursor.isNull(_cursorIndexOfAssetID)) {
              _tmpAssetID = null
            } else {
              _tmpAssetID = _cursor.getString(_cursorIndexOfAssetID)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            // The constructor arguments follow the same column order as the insert SQL: `filters`,
            // `sort`, `id`, `type`, `title`, `assetID`, `renditions`, `url`, `timestamp`.
            _item = Card(_tmpFilters,_tmpSort,_tmpId,_tmpType,_tmpTitle,_tmpAssetID,_tmpRenditions,_tmpUrl,_tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getCardById(id: String): Card? {
    // `id` is not part of the (`filters`, `sort`) key used by update and delete. If several rows
    // share an `id`, the first row SQLite returns is used, with no ORDER BY to fix which one.
    val _sql: String = "select * from Card where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Card?> {
      public override fun call(): Card? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFilters: Int = getColumnIndexOrThrow(_cursor, "filters")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfAssetID: Int = getColumnIndexOrThrow(_cursor, "assetID")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _result: Card?
          if (_cursor.moveToFirst()) {
            val _tmpFilters: String
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpAssetID: String?
            if (_cursor.isNull(_cursorIndexOfAssetID)) {
              _tmpAssetID = null
            } else {
              _tmpAssetID = _cursor.getString(_cursorIndexOfAssetID)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            _result = Card(_tmpFilters,_tmpSort,_tmpId,_tmpType,_tmpTitle,_tmpAssetID,_tmpRenditions,_tmpUrl,_tmpTimestamp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findCardsNewer(filters: String, sort: Int): List<Card> {
    // The comparison is strict. For stored sorts 3, 5, 7, 9 and `sort` 5, the result is the cards
    // at 7 and 9, in that order.
    val _sql: String = "select * from Card where filters = ? and sort > ? order by sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, filters)
    _argIndex = 2
    // Bound at index 2 to match the second `?`; widened to `Long` as in the insert adapters.
    _statement.bindLong(_argIndex, sort.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Card>> {
      public override fun call(): List<Card> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFilters: Int = getColumnIndexOrThrow(_cursor, "filters")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfAssetID: Int = getColumnIndexOrThrow(_cursor, "assetID")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _result: ArrayList<Card> = ArrayList<Card>(_cursor.getCount())
          // The loop reads rows in cursor order, so the ascending `sort` order from the SQL
          // carries into the returned list.
          while (_cursor.moveToNext()) {
            val _item: Card
            val _tmpFilters: String
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpAssetID: String?
            if (_cursor.isNull(_cursorIndexOfAssetID)) {
              _tmpAssetID = null
            } else {
              _tmpAssetID = _cursor.getString(_cursorIndexOfAssetID)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            _item = Card(_tmpFilters,_tmpSort,_tmpId,_tmpType,_tmpTitle,_tmpAssetID,_tmpRenditions,_tmpUrl,_tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findCardsOlder(filters: String, sort: Int): List<Card> {
    // Strictly smaller `sort` values, still in ascending order. For stored sorts 3, 5, 7, 9 and
    // `sort` 7, the result is 3 then 5, so the card closest to the bound comes last.
    val _sql: String = "select * from Card where filters = ? and sort < ? order by sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, filters)
    _argIndex = 2
    // Second parameter; the `filters` binding at index 1 must stay first to line up with the SQL.
    _statement.bindLong(_argIndex, sort.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Card>> {
      public override fun call(): List<Card> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFilters: Int = getColumnIndexOrThrow(_cursor, "filters")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfAssetID: Int = getColumnIndexOrThrow(_cursor, "assetID")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          // An empty result, from an unknown `filters` value or from no smaller `sort`, returns an
          // empty list rather than null.
          val _result: ArrayList<Card> = ArrayList<Card>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Card
            val _tmpFilters: String
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpAssetID: String?
            if (_cursor.isNull(_cursorIndexOfAssetID)) {
              _tmpAssetID = null
            } else {
              _tmpAssetID = _cursor.getString(_cursorIndexOfAssetID)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            _item = Card(_tmpFilters,_tmpSort,_tmpId,_tmpType,_tmpTitle,_tmpAssetID,_tmpRenditions,_tmpUrl,_tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing hands the query back to Room's pool, so the `_statement` reference must not
          // be used after this point.
          _statement.release()
        }
      }
    })
  }
}
