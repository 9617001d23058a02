package org.valnoria.gliv.model.db.user.event

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.ArrayList
import java.util.concurrent.Callable

import javax.`annotation`.processing.Generated

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("SELECT_STAR_FROM_NOT_NULLABLE_TABLE")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class EventLinkDao_Impl(
  __db: RoomDatabase,
) : EventLinkDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfEventLink: EntityInsertionAdapter<EventLink>

  private val __insertionAdapterOfEventLink_1: EntityInsertionAdapter<EventLink>

  private val __convertUuid: ConvertUuid = ConvertUuid

  private val __deletionAdapterOfEventLink: EntityDeletionOrUpdateAdapter<EventLink>

  private val __updateAdapterOfEventLink: EntityDeletionOrUpdateAdapter<EventLink>

  private val __preparedStmtOfDeleteByEvent: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfEventLink = object : EntityInsertionAdapter<EventLink>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EventLink` (`eventId`,`index`,`title`,`url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventLink) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        statement.bindLong(2, entity.index.toLong())
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.url)
      }
    }
    this.__insertionAdapterOfEventLink_1 = object : EntityInsertionAdapter<EventLink>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EventLink` (`eventId`,`index`,`title`,`url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventLink) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        statement.bindLong(2, entity.index.toLong())
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.url)
      }
    }
    this.__deletionAdapterOfEventLink = object : EntityDeletionOrUpdateAdapter<EventLink>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `EventLink` WHERE `eventId` = ? AND `index` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventLink) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        statement.bindLong(2, entity.index.toLong())
      }
    }
    this.__updateAdapterOfEventLink = object : EntityDeletionOrUpdateAdapter<EventLink>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `EventLink` SET `eventId` = ?,`index` = ?,`title` = ?,`url` = ? WHERE `eventId` = ? AND `index` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: EventLink) {
        val _tmp: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        statement.bindLong(2, entity.index.toLong())
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.url)
        val _tmp_1: String? = __convertUuid.fromUuid(entity.eventId)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        statement.bindLong(6, entity.index.toLong())
      }
    }
    this.__preparedStmtOfDeleteByEvent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from EventLink where eventId = ?"
    }
  }

  public override suspend fun save(obj: EventLink): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfEventLink_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: EventLink): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfEventLink.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByEvent(eventId: Uuid): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByEvent.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = __convertUuid.fromUuid(eventId)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByEvent.release(_stmt)
      }
    }
  })

  public override suspend fun findByEvent(eventId: Uuid): List<EventLink> {
    val _sql: String = "select * from EventLink where eventId = ? order by `index`"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = __convertUuid.fromUuid(eventId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<EventLink>>
        {
      public override fun call(): List<EventLink> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _result: MutableList<EventLink> = ArrayList<EventLink>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: EventLink
            val _tmpEventId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEventId)
            }
            val _tmp_2: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpEventId = _tmp_2
            }
            val _tmpIndex: Int
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            _item = EventLink(_tmpEventId, _tmpIndex, _tmpTitle, _tmpUrl)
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

  public override suspend fun insert(vararg obj: EventLink): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfEventLink_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun save(vararg objs: EventLink): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfEventLink_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
